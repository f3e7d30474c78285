package unnamed;

/** Holds the coroutine builders such as launch (kotlinx.coroutines BuildersKt); its parts extend it. */
public class CoroutineLaunchers {
}
