/*
 * Stand-in for "jagdx", the maker's DirectX binding (Windows only; no Java class of the client calls it), which can't be had. It has no native methods: it exists so that the
 * client can load the library by name as it loads the real one.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return JNI_VERSION_1_6;
}
