/*
 * Lazily obtains a ViewModel of the given Kotlin class and caches it for later getValue calls. On
 * the first call it invokes the factory, store and extras producers in that order. It then asks a
 * ViewModelProvider built from them for the class's Java type. ViewModelProvider returns an
 * instance already held in the store for that class, or creates one with the factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ViewModelLazy implements LazyValue {
    public ViewModel viewModel;
    public final KClass viewModelClass;
    public final Function0 storeProducer;
    public final Function0 extrasProducer;
    public final Function0 factoryProducer;

    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final Object getValue() {
        ViewModel viewModel;
        viewModel = this.viewModel;
        if (viewModel == null) {
            final ViewModelProvider.Factory factory = (ViewModelProvider.Factory) factoryProducer.invoke();
            final ViewModelStore store = (ViewModelStore) storeProducer.invoke();
            final CreationExtras extras = (CreationExtras) extrasProducer.invoke();

            viewModel = new ViewModelProvider(store, factory, extras).get(JvmClassMappingKt.getJavaClass(viewModelClass));
            // Once this is set the producers are not invoked again, and later calls return this
            // instance even if the store would now hold another.
            this.viewModel = viewModel;
        }

        return viewModel;
    }
}
