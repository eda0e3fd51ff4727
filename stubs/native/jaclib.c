/*
 * Stand-in for "jaclib", the maker's native memory and ping library (the Java side is the stand-in under stubs/java/jaclib), which can't be had. It has no native methods: it exists so that the
 * client can load the library by name as it loads the real one.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return JNI_VERSION_1_6;
}
