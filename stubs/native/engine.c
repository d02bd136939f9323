/*
 * Stand-in for the game engine's native library (the engine is not rebuilt): only the
 * rewarded-video priority list that JoeVideoReward asks for.
 */
#include <jni.h>

/* The order the game gives its ad networks: Unity Ads, Vungle, Tapjoy. */
static const jint priority[] = {1, 3, 5};

JNIEXPORT jintArray JNICALL
Java_jp_norvavex_NewPigEn_JoeVideoReward_setPriorityArray(JNIEnv *env, jclass cls)
{
	jint count = sizeof(priority) / sizeof(priority[0]);
	jintArray array = (*env)->NewIntArray(env, count);
	(*env)->SetIntArrayRegion(env, array, 0, count, priority);
	return array;
}
