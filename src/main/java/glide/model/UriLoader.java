package glide.model;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} for Uris with a local scheme (file, content or android.resource) that
 * builds its fetchers with the given {@link UriFetcherFactory}.
 *
 * @param <Data> The type of data that will be obtained for the Uri.
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Only these three schemes are handled; any other scheme is left to other loaders. The set is
   * unmodifiable, so callers cannot widen what is accepted.
   */
  public static final Set<String> LOCAL_SCHEMES =
    Collections.unmodifiableSet(
      new HashSet<>(
        Arrays.asList(
          ContentResolver.SCHEME_FILE,
          ContentResolver.SCHEME_CONTENT,
          ContentResolver.SCHEME_ANDROID_RESOURCE)));

  public final UriFetcherFactory<Data> fetcherFactory;

  public UriLoader(UriFetcherFactory<Data> factory) {
    this.fetcherFactory = factory;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // A Uri with no scheme gives null, which is never in the set, so it is not handled.
    return LOCAL_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options affect neither the key nor the fetcher; only the Uri does.
    return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
  }

  /**
   * A factory for {@link DataFetcher DataFetchers} for provided {@link Uri Uris}.
   *
   * @param <Data> The type of data returned by the {@link DataFetcher}.
   */
  public interface UriFetcherFactory<Data> {
    /**
     * Called on every buildLoadData, so each request gets a new fetcher bound to its own Uri.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  /**
   * Builds fetchers that load {@link InputStream InputStreams} for Uris.
   */
  public static final class StreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
    /**
     * Handed to every fetcher this factory builds; set once and never replaced.
     */
    public final ContentResolver contentResolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each build makes a new loader, but all of them share this factory and its resolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Builds fetchers that load {@link AssetFileDescriptor AssetFileDescriptors} for Uris.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          UriFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // Same pattern as the stream factory: the factory serves as its own fetcher factory.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Builds fetchers that load {@link android.os.ParcelFileDescriptor ParcelFileDescriptors}
   * for Uris.
   */
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          UriFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
