package unnamed

/** A function of a platform class (kotlin-reflect SimpleFunctionDescriptor). */
interface PlatformFunctionDescriptor
