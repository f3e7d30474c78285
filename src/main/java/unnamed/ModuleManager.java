package unnamed;

import com.google.android.gms.common.logging.Logger;

/**
 * The asset-module service client that module callbacks report to (Play asset delivery is not on
 * the class path).
 */
public abstract class ModuleManager {
    public static final Logger logger = new Logger("AssetPackServiceImpl");

    public final ModuleConnection listener;

    public ModuleManager(ModuleConnection listener) {
        this.listener = listener;
    }

    public abstract void retry(int moduleType, int retryCount, String moduleTag);
}
