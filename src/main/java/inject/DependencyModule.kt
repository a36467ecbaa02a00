package inject

/** Marks a class or object whose provide methods make the app's dependencies (AppModule, ProvidersModule). */
interface DependencyModule
