package unnamed;

/**
 * Supplies the default factory and creation extras used when creating view models.
 */
public interface ViewModelDefaults {
    ViewModelProviderFactory getDefaultViewModelProviderFactory();

    InitializerScope getDefaultViewModelCreationExtras();
}
