package unnamed;

/**
 * The shared direct executor of the RPC and model-loading tasks.
 */
public final class RpcExecutors {
    public static final InlineExecutor DIRECT_EXECUTOR = new InlineExecutor();
}
