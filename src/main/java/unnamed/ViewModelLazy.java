package unnamed;

/**
 * Creates the view model on the first getValue call and returns the cached instance after that.
 */
public final class ViewModelLazy implements LazyValue {
    public ScreenModel viewModel;
    public final NamedKey viewModelClass;
    public final NoArgFunction storeProducer;
    public final NoArgFunction extrasProducer;
    public final NoArgFunction factoryProducer;

    public ViewModelLazy(NamedKey viewModelClass, NoArgFunction storeProducer, NoArgFunction factoryProducer, NoArgFunction extrasProducer) {
        NullChecks.checkParameterNotNull(viewModelClass, "viewModelClass");
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final Object getValue() {
        ScreenModel viewModel;
        viewModel = this.viewModel;
        if (viewModel == null) {
            // The producers run only on the first call, in the order factory, store, extras. If
            // creation throws, nothing is cached and the next call tries again.
            final ModelFactory factory = (ModelFactory) factoryProducer.invoke();
            final ModelStore store = (ModelStore) storeProducer.invoke();
            final InitializerScope extras = (InitializerScope) extrasProducer.invoke();

            viewModel = new ModelProvider(store, factory, extras).get(RuntimeSupport.javaClassOf(viewModelClass));
            this.viewModel = viewModel;
        }

        return viewModel;
    }
}
