/*
 * Glide loader that treats a model as its own data: every model is accepted, keyed by an ObjectKey
 * of itself, and handed straight back by a fetcher that never does I/O. The factory returns one
 * shared loader, and neither factory nor fetcher holds resources to release or cancel.
 */
package glide.model;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import signature.ObjectKey;

public final class UnitModelLoader<Model> implements ModelLoader<Model, Model> {

    /**
     * One shared instance serves every model type, since the loader keeps no state.
     */
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    public static final class UnitModelLoaderFactory<Model>
            implements ModelLoaderFactory<Model, Model> {

        public static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        @Deprecated
        public UnitModelLoaderFactory() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // The unchecked cast is harmless because the loader never touches the model's type,
            // only passes it through.
            return (ModelLoader<Model, Model>) UnitModelLoader.INSTANCE;
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    @Deprecated
    public UnitModelLoader() {
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts any model, so it matches whenever Glide tries it.
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        // Cache key is the model itself, so equal models share cached results.
        return new LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
    }

    public static final class UnitFetcher<Model> implements DataFetcher<Model> {

        public final Model model;

        public UnitFetcher(Model model) {
            this.model = model;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            // Uses the runtime class, so a String model reports String.class, not a declared
            // supertype.
            return (Class<Model>) model.getClass();
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as local, since the data is already in memory.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread; no failure path exists.
            callback.onDataReady(model);
        }
    }
}
