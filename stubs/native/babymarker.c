/*
 * Stand-in for the native library "babymarker" that com.bf.babymarker.utils.config loads with
 * System.loadLibrary("babymarker"). The original library (absent from the project) handed the app
 * the base URLs and decryption keys of its remote AI services. This stand-in holds no real value
 * and decodes nothing: each of the 15 functions returns the Java system property
 * "babymarker.<name>" (for example babymarker.babyBase), read through JNI with
 * System.getProperty, or "" when it is unset. The replacement server
 * (stubs/server/replacementserver) sets these properties to its own address on 127.0.0.1 and to
 * the random keys it makes at each start.
 *
 * config is a Kotlin object, so its external functions are instance methods: (JNIEnv*, jobject).
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o libbabymarker.so stubs/native/babymarker.c
 */
#include <jni.h>
#include <stdio.h>

/* Returns System.getProperty("babymarker." + name), or "" when unset or on any JNI failure. */
static jstring property(JNIEnv *env, const char *name) {
    char key[64];
    jstring value = NULL;
    snprintf(key, sizeof key, "babymarker.%s", name);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID getProperty = (*env)->GetStaticMethodID(
            env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
        jstring jkey = (*env)->NewStringUTF(env, key);
        if (getProperty != NULL && jkey != NULL) {
            value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, jkey);
        }
        if (jkey != NULL) {
            (*env)->DeleteLocalRef(env, jkey);
        }
        (*env)->DeleteLocalRef(env, system);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        value = NULL;
    }
    return value != NULL ? value : (*env)->NewStringUTF(env, "");
}

#define CONFIG_VALUE(name)                                                              \
    JNIEXPORT jstring JNICALL Java_com_bf_babymarker_utils_config_##name(JNIEnv *env,   \
                                                                         jobject self) { \
        (void) self;                                                                    \
        return property(env, #name);                                                    \
    }

CONFIG_VALUE(babyBase)
CONFIG_VALUE(babyKey)
CONFIG_VALUE(genderBase)
CONFIG_VALUE(genderKey)
CONFIG_VALUE(oldBase)
CONFIG_VALUE(oldKey)
CONFIG_VALUE(artBase)
CONFIG_VALUE(artKey)
CONFIG_VALUE(babyAlign)
CONFIG_VALUE(babyAlignKey)
CONFIG_VALUE(celebBase)
CONFIG_VALUE(celebKey)
CONFIG_VALUE(voiceBase)
CONFIG_VALUE(voiceKey)
CONFIG_VALUE(signatureKey)
