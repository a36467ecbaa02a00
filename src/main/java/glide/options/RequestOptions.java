/*
 * Holds Glide image request settings as a fluent builder whose setters return the options for
 * chaining. A flags bitmask records which settings were set explicitly. apply merges another
 * instance by copying only its flagged settings and OR-ing in its flags. Setters hand off to a
 * clone when shouldClone is set and finish with checkLocked, which throws once lock has run. clone
 * returns an unlocked copy with its own option and transformation maps.
 */
package glide.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.synorio.norbevex.R;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import signature.EmptySignature;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import dagger.hilt.internal.Preconditions;

public abstract class RequestOptions<T extends RequestOptions<T>> implements Cloneable {
    public boolean disallowTransforms;
    /**
     * Bits for explicitly set values: 2 multiplier, 4 disk cache, 8 priority, 16/32 placeholder
     * drawable/id, 64/128 error drawable/id, 256 memory cache, 512 override size, 1024 signature,
     * 2048 transformations, 4096 resource class, 8192/16384 fallback drawable/id, 32768 theme,
     * 65536 transformation allowed, 131072 transformation required, 262144 optionBit18, 524288
     * unlimited pool, 1048576 disallowTransforms.
     */
    public int flags;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public Drawable errorDrawable;
    public int errorId;
    public boolean transformationRequired;
    public Drawable fallbackDrawable;
    public int fallbackId;
    /**
     * Set by lock; after that every mutator throws from checkLocked, and only a clone can be
     * changed.
     */
    public boolean locked;
    public Resources.Theme theme;
    /**
     * When true, mutators act on a clone and return it instead of changing this instance; clone
     * resets this to false.
     */
    public boolean shouldClone;
    public boolean optionBit18;
    public boolean useUnlimitedSourcePool;
    public float sizeMultiplier = 1.0F;
    @NonNull
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    @NonNull
    public com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.NORMAL;
    public boolean isMemoryCacheEnabled = true;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    @NonNull
    public Key signature = EmptySignature.EMPTY;
    public boolean transformationAllowed = true;
    @NonNull
    public Options options = new Options();
    @NonNull
    public java.util.Map transformations = new CachedHashCodeArrayMap<>();
    @NonNull
    public Class<?> resourceClass = Object.class;
    public boolean useDefaultTransformations = true;

    /**
     * Compares every setting field, using Float.compare for the multiplier and null-tolerant
     * equality for drawables, signature and theme. It ignores flags, locked, shouldClone,
     * disallowTransforms and useDefaultTransformations, which matches the fields hashCode uses.
     */
    public final boolean isEquivalentTo(RequestOptions<?> requestOptions) {
        return Float.compare(requestOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == requestOptions.placeholderId && Util.bothNullOrEqual(this.placeholderDrawable, requestOptions.placeholderDrawable) && this.errorId == requestOptions.errorId && Util.bothNullOrEqual(this.errorDrawable, requestOptions.errorDrawable) && this.fallbackId == requestOptions.fallbackId && Util.bothNullOrEqual(this.fallbackDrawable, requestOptions.fallbackDrawable) && this.isMemoryCacheEnabled == requestOptions.isMemoryCacheEnabled && this.overrideHeight == requestOptions.overrideHeight && this.overrideWidth == requestOptions.overrideWidth && this.transformationRequired == requestOptions.transformationRequired && this.transformationAllowed == requestOptions.transformationAllowed && this.optionBit18 == requestOptions.optionBit18 && this.useUnlimitedSourcePool == requestOptions.useUnlimitedSourcePool && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && Util.bothNullOrEqual(this.signature, requestOptions.signature) && Util.bothNullOrEqual(this.theme, requestOptions.theme);
    }

    /**
     * Tests one bit; for example, hasFlag(48, 16) is true and hasFlag(48, 8) is false.
     */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Stores the strategy under DownsampleStrategy.OPTION; a null strategy fails the precondition
     * check.
     */
    @NonNull
    public final T setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        Option option = DownsampleStrategy.OPTION;
        Preconditions.checkNotNull(strategy);
        return (T) setOption(option, strategy);
    }

    /**
     * Copies only the settings whose bits are set in the other instance. Paired settings exclude
     * each other: taking a placeholder drawable zeroes placeholderId and clears bit 32, and taking
     * an id nulls the drawable and clears bit 16. Error (64/128) and fallback (8192/16384) work
     * the same way. If the other instance carries both bits of a pair, the id branch runs later,
     * so the id's value wins.
     */
    @NonNull
    public T apply(@NonNull RequestOptions<?> requestOptions) {
        if (this.shouldClone) {
            // Merging into a clone leaves an instance marked for cloning untouched.
            return clone().apply(requestOptions);
        }
        if (hasFlag(requestOptions.flags, 2)) {
            this.sizeMultiplier = requestOptions.sizeMultiplier;
        }
        if (hasFlag(requestOptions.flags, 262144)) {
            this.optionBit18 = requestOptions.optionBit18;
        }
        if (hasFlag(requestOptions.flags, 1048576)) {
            this.disallowTransforms = requestOptions.disallowTransforms;
        }
        if (hasFlag(requestOptions.flags, 4)) {
            this.diskCacheStrategy = requestOptions.diskCacheStrategy;
        }
        if (hasFlag(requestOptions.flags, 8)) {
            this.priority = requestOptions.priority;
        }
        if (hasFlag(requestOptions.flags, 16)) {
            this.placeholderDrawable = requestOptions.placeholderDrawable;
            this.placeholderId = 0;
            // -33 is ~32, so only the placeholder id bit is cleared; the other negative masks
            // below each clear their single partner bit in the same way.
            this.flags &= -33;
        }
        if (hasFlag(requestOptions.flags, 32)) {
            this.placeholderId = requestOptions.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -17;
        }
        if (hasFlag(requestOptions.flags, 64)) {
            this.errorDrawable = requestOptions.errorDrawable;
            this.errorId = 0;
            this.flags &= -129;
        }
        if (hasFlag(requestOptions.flags, 128)) {
            this.errorId = requestOptions.errorId;
            this.errorDrawable = null;
            this.flags &= -65;
        }
        if (hasFlag(requestOptions.flags, 256)) {
            this.isMemoryCacheEnabled = requestOptions.isMemoryCacheEnabled;
        }
        if (hasFlag(requestOptions.flags, 512)) {
            this.overrideWidth = requestOptions.overrideWidth;
            this.overrideHeight = requestOptions.overrideHeight;
        }
        if (hasFlag(requestOptions.flags, 1024)) {
            this.signature = requestOptions.signature;
        }
        if (hasFlag(requestOptions.flags, 4096)) {
            this.resourceClass = requestOptions.resourceClass;
        }
        if (hasFlag(requestOptions.flags, 8192)) {
            this.fallbackDrawable = requestOptions.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -16385;
        }
        if (hasFlag(requestOptions.flags, 16384)) {
            this.fallbackId = requestOptions.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -8193;
        }
        if (hasFlag(requestOptions.flags, 32768)) {
            this.theme = requestOptions.theme;
        }
        if (hasFlag(requestOptions.flags, 65536)) {
            this.transformationAllowed = requestOptions.transformationAllowed;
        }
        if (hasFlag(requestOptions.flags, 131072)) {
            this.transformationRequired = requestOptions.transformationRequired;
        }
        // Transformations are added to the existing map rather than replacing it, so entries for
        // other resource classes stay.
        if (hasFlag(requestOptions.flags, 2048)) {
            this.transformations.putAll(requestOptions.transformations);
            this.useDefaultTransformations = requestOptions.useDefaultTransformations;
        }
        if (hasFlag(requestOptions.flags, 524288)) {
            this.useUnlimitedSourcePool = requestOptions.useUnlimitedSourcePool;
        }
        // If transformations end up disallowed, all of them are dropped, bits 2048 and 131072 are
        // cleared, and defaults are switched back on.
        if (!this.transformationAllowed) {
            this.transformations.clear();
            int cleared = this.flags & -2049;
            this.transformationRequired = false;
            this.flags = cleared & -131073;
            this.useDefaultTransformations = true;
        }
        // The other instance's flags are OR-ed in last, so bits cleared above come back when it
        // carries them. options are merged whether flagged or not.
        this.flags |= requestOptions.flags;
        this.options.putAll(requestOptions.options);
        checkLocked();
        return (T) this;
    }

    /**
     * super.clone copies fields shallowly, so the options and transformation maps are replaced
     * with new copies; edits to the clone then do not reach the original, while drawables, theme
     * and signature stay shared. The copy is unlocked and no longer marked for cloning.
     */
    @Override // java.lang.Object
    public T clone() {
        try {
            T cast = (T) super.clone();
            Options options = new Options();
            cast.options = options;
            options.putAll(this.options);
            CachedHashCodeArrayMap map = new CachedHashCodeArrayMap<>();
            cast.transformations = map;
            map.putAll(this.transformations);
            cast.locked = false;
            cast.shouldClone = false;
            return cast;
        } catch (CloneNotSupportedException exception) {
            // Cannot occur while the class implements Cloneable; wrapping the exception keeps it
            // out of clone's signature.
            throw new RuntimeException(exception);
        }
    }

    /**
     * Stores the transformation under its resource class, replacing any earlier one for that
     * class. It sets bits 2048 and 65536 and turns defaults off. required=true also sets bit
     * 131072; false leaves an earlier required flag in place.
     */
    @NonNull
    public final <Y> T addTransformation(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation, boolean required) {
        if (this.shouldClone) {
            return clone().addTransformation(cls, transformation, required);
        }
        Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        int updated = this.flags | 2048;
        this.transformationAllowed = true;
        this.flags = updated | 65536;
        this.useDefaultTransformations = false;
        if (required) {
            this.flags |= 131072;
            this.transformationRequired = true;
        }
        checkLocked();
        return (T) this;
    }

    /**
     * Sets the downsample option, then adds the transformation as optional. The result of
     * setDownsampleStrategy can be ignored because shouldClone was ruled out above, so it changed
     * this instance. The WithUnscaled variant below differs only in adding the transformation as
     * required.
     */
    @NonNull
    public final RequestOptions downsampleAndTransform(@NonNull DownsampleStrategy strategy, @NonNull BitmapTransformation transformation) {
        if (this.shouldClone) {
            return clone().downsampleAndTransform(strategy, transformation);
        }
        setDownsampleStrategy(strategy);
        return transform(transformation, false);
    }

    @NonNull
    public final RequestOptions downsampleAndTransformWithUnscaled(@NonNull DownsampleStrategy strategy, @NonNull BitmapTransformation transformation) {
        if (this.shouldClone) {
            return clone().downsampleAndTransformWithUnscaled(strategy, transformation);
        }
        setDownsampleStrategy(strategy);
        return transform(transformation, true);
    }

    /**
     * Accepts any RequestOptions subclass, so instances of two different subclasses with the same
     * settings compare equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof RequestOptions)) {
            return false;
        }
        return isEquivalentTo((RequestOptions) obj);
    }

    /**
     * Chains Util.hashCode over the same fields equals compares, each step folding in the previous
     * result, so equal options give equal hashes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int result = Util.hashCode(this.sizeMultiplier);
        result = Util.hashCode(this.placeholderId, result);
        result = Util.hashCode(this.placeholderDrawable, result);
        result = Util.hashCode(this.errorId, result);
        result = Util.hashCode(this.errorDrawable, result);
        result = Util.hashCode(this.fallbackId, result);
        result = Util.hashCode(this.fallbackDrawable, result);
        result = Util.hashCode(this.isMemoryCacheEnabled, result);
        result = Util.hashCode(this.overrideHeight, result);
        result = Util.hashCode(this.overrideWidth, result);
        result = Util.hashCode(this.transformationRequired, result);
        result = Util.hashCode(this.transformationAllowed, result);
        result = Util.hashCode(this.optionBit18, result);
        result = Util.hashCode(this.useUnlimitedSourcePool, result);
        result = Util.hashCode(this.diskCacheStrategy, result);
        result = Util.hashCode(this.priority, result);
        result = Util.hashCode(this.options, result);
        result = Util.hashCode(this.transformations, result);
        result = Util.hashCode(this.resourceClass, result);
        result = Util.hashCode(this.signature, result);
        return Util.hashCode(this.theme, result);
    }

    /**
     * Marks transforms disallowed and sets bit 1048576 before locking. A second call throws from
     * checkLocked because locked is already true.
     */
    @NonNull
    public final RequestOptions lock() {
        if (this.shouldClone) {
            return clone().lock();
        }
        this.disallowTransforms = true;
        this.flags |= 1048576;
        checkLocked();
        this.locked = true;
        return this;
    }

    @NonNull
    public final T setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (shouldClone) {
            return clone().setDiskCacheStrategy(strategy);
        }
        Preconditions.checkNotNull(strategy);
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkLocked();
        return (T) this;
    }

    /**
     * Sets the error id and drops any error drawable along with its bit 64, as apply does for this
     * pair.
     */
    @NonNull
    public final T setErrorResource(int resourceId) {
        if (shouldClone) {
            return clone().setErrorResource(resourceId);
        }
        this.errorId = resourceId;
        int updated = this.flags | 128;
        this.errorDrawable = null;
        this.flags = updated & -65;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final T setOverrideSize(int width, int height) {
        if (shouldClone) {
            return clone().setOverrideSize(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final T setPriority(@NonNull com.bumptech.glide.Priority priority) {
        if (shouldClone) {
            return clone().setPriority(priority);
        }
        this.priority = priority;
        this.flags |= 8;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final T setResourceClass(@NonNull Class<?> cls) {
        if (shouldClone) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final T setSignature(@NonNull Key key) {
        if (shouldClone) {
            return clone().setSignature(key);
        }
        this.signature = key;
        this.flags |= 1024;
        checkLocked();
        return (T) this;
    }

    /**
     * Stores the inverse: skip=true leaves isMemoryCacheEnabled false, and bit 256 is set either
     * way.
     */
    @NonNull
    public final T setSkipMemoryCache(boolean skip) {
        if (shouldClone) {
            return clone().setSkipMemoryCache(skip);
        }
        this.isMemoryCacheEnabled = !skip;
        this.flags |= 256;
        checkLocked();
        return (T) this;
    }

    /**
     * Every mutator calls this; it throws IllegalStateException once locked is set.
     */
    @NonNull
    public final void checkLocked() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Both option and value must be non-null; the value is written into this instance's options,
     * which apply later merges unconditionally.
     */
    @NonNull
    public final <Y> T setOption(@NonNull Option<Y> option, @NonNull Y value) {
        if (shouldClone) {
            return clone().setOption(option, value);
        }
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(value);
        this.options.set(option, value);
        checkLocked();
        return (T) this;
    }

    /**
     * A non-null theme sets bit 32768 and the ResourceDrawableDecoder theme option; null clears
     * both, so the decoder option follows the theme field.
     */
    @NonNull
    public final T setTheme(Resources.Theme theme) {
        if (shouldClone) {
            return clone().setTheme(theme);
        }
        this.theme = theme;
        if (theme != null) {
            this.flags |= 32768;
            return setOption(ResourceDrawableDecoder.THEME, theme);
        }
        this.flags &= -32769;
        return removeOption(ResourceDrawableDecoder.THEME);
    }

    public final T removeOption(@NonNull Option<?> option) {
        if (shouldClone) {
            return clone().removeOption(option);
        }
        this.options.remove(option);
        checkLocked();
        return (T) this;
    }

    /**
     * Writes the same format under the Downsampler key and the GIF key, so bitmap and GIF decoding
     * use one format.
     */
    @NonNull
    public final T setDecodeFormat(@NonNull DecodeFormat format) {
        return setOption(Downsampler.DECODE_FORMAT, format).setOption(GifOptions.DECODE_FORMAT, format);
    }

    /**
     * Registers one bitmap transformation for Bitmap, Drawable, BitmapDrawable and GifDrawable
     * resources, wrapping it for the non-bitmap types, so it applies to whichever of these types
     * the request decodes to.
     */
    @NonNull
    public final T transform(@NonNull Transformation<Bitmap> transformation, boolean required) {
        if (this.shouldClone) {
            return clone().transform(transformation, required);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, required);
        addTransformation(Bitmap.class, transformation, required);
        addTransformation(Drawable.class, drawableTransformation, required);
        addTransformation(BitmapDrawable.class, drawableTransformation.asBitmapDrawable(), required);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), required);
        checkLocked();
        return (T) this;
    }

    /**
     * Always uses the store_box_panel_coins drawable as the placeholder id, clearing any
     * placeholder drawable and bit 16.
     */
    @NonNull
    public final RequestOptions setPlaceholderResource() {
        if (this.shouldClone) {
            return clone().setPlaceholderResource();
        }
        this.placeholderId = R.drawable.store_box_panel_coins;
        int updated = this.flags | 32;
        this.placeholderDrawable = null;
        this.flags = updated & -17;
        checkLocked();
        return this;
    }
}
