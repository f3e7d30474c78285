package unnamed

import java.lang.reflect.Method

/**
 * The reflective methods that read Java 8 parameter names: Executable.getParameters and
 * Parameter.getName, both null where the runtime lacks them (kotlin-reflect
 * Java8ParameterNamesLoader.Cache); kind is the merged-class tag it was built with.
 */
class ValueHolder(val kind: Int, val getParameters: Method?, val getName: Method?)
