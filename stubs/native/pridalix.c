/*
 * pridalix.c: stand-in for the maker's native library "pridalix" (the JNI side of the Java
 * package pridalix). It is the glue for every native method of the pridalix classes and hands
 * each call on to Debian's libogg, libvorbis and libtheora, which do the real work.
 *
 * Each peer object keeps the address of its C struct in SimplePeer.peer; it is set through
 * SimplePeer.setPeer (as the Java side expects) and read back from the field.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <ogg/ogg.h>
#include <vorbis/codec.h>
#include <theora/codec.h>

static jfieldID peerField;
static jmethodID setPeerMethod;
static jclass peerClass;

static void *getPeer(JNIEnv *env, jobject obj)
{
	return obj == NULL ? NULL : (void *) (intptr_t) (*env)->GetLongField(env, obj, peerField);
}

static void setPeer(JNIEnv *env, jobject obj, void *ptr)
{
	(*env)->CallNonvirtualVoidMethod(env, obj, peerClass, setPeerMethod, (jlong) (intptr_t) ptr);
}

/* pridalix.misc.SimplePeer */

JNIEXPORT void JNICALL Java_pridalix_misc_SimplePeer_init(JNIEnv *env, jclass cls)
{
	peerClass = (*env)->NewGlobalRef(env, cls);
	peerField = (*env)->GetFieldID(env, cls, "peer", "J");
	setPeerMethod = (*env)->GetMethodID(env, cls, "setPeer", "(J)V");
}

/* pridalix.ogg.OggSyncState */

JNIEXPORT void JNICALL Java_pridalix_ogg_OggSyncState_init(JNIEnv *env, jobject obj)
{
	ogg_sync_state *oy = calloc(1, sizeof(ogg_sync_state));
	if (oy != NULL && ogg_sync_init(oy) == 0)
		setPeer(env, obj, oy);
	else
		free(oy);
}

JNIEXPORT jboolean JNICALL Java_pridalix_ogg_OggSyncState_write(JNIEnv *env, jobject obj, jbyteArray data, jint size)
{
	ogg_sync_state *oy = getPeer(env, obj);
	char *buffer = ogg_sync_buffer(oy, size);
	if (buffer == NULL)
		return JNI_FALSE;
	(*env)->GetByteArrayRegion(env, data, 0, size, (jbyte *) buffer);
	if ((*env)->ExceptionCheck(env))
		return JNI_FALSE;
	return ogg_sync_wrote(oy, size) == 0;
}

JNIEXPORT jlong JNICALL Java_pridalix_ogg_OggSyncState_pageSeek(JNIEnv *env, jobject obj, jobject page)
{
	return ogg_sync_pageseek(getPeer(env, obj), getPeer(env, page));
}

JNIEXPORT jint JNICALL Java_pridalix_ogg_OggSyncState_pageOut(JNIEnv *env, jobject obj, jobject page)
{
	return ogg_sync_pageout(getPeer(env, obj), getPeer(env, page));
}

JNIEXPORT jboolean JNICALL Java_pridalix_ogg_OggSyncState_reset(JNIEnv *env, jobject obj)
{
	return ogg_sync_reset(getPeer(env, obj)) == 0;
}

JNIEXPORT void JNICALL Java_pridalix_ogg_OggSyncState_clear(JNIEnv *env, jobject obj)
{
	ogg_sync_state *oy = getPeer(env, obj);
	setPeer(env, obj, NULL);
	ogg_sync_clear(oy);
	free(oy);
}

/* pridalix.ogg.OggPage: a page of the stream, pointing into the sync state's buffer */

JNIEXPORT void JNICALL Java_pridalix_ogg_OggPage_init(JNIEnv *env, jobject obj)
{
	setPeer(env, obj, calloc(1, sizeof(ogg_page)));
}

JNIEXPORT void JNICALL Java_pridalix_ogg_OggPage_clear(JNIEnv *env, jobject obj)
{
	void *og = getPeer(env, obj);
	setPeer(env, obj, NULL);
	free(og);
}

/* pridalix.ogg.OggPacket */

JNIEXPORT void JNICALL Java_pridalix_ogg_OggPacket_init(JNIEnv *env, jobject obj)
{
	setPeer(env, obj, calloc(1, sizeof(ogg_packet)));
}

JNIEXPORT void JNICALL Java_pridalix_ogg_OggPacket_clear(JNIEnv *env, jobject obj)
{
	void *op = getPeer(env, obj);
	setPeer(env, obj, NULL);
	free(op);
}

/* pridalix.vorbis.VorbisComment */

JNIEXPORT void JNICALL Java_pridalix_vorbis_VorbisComment_init(JNIEnv *env, jobject obj)
{
	vorbis_comment *vc = calloc(1, sizeof(vorbis_comment));
	if (vc == NULL)
		return;
	vorbis_comment_init(vc);
	setPeer(env, obj, vc);
}

JNIEXPORT void JNICALL Java_pridalix_vorbis_VorbisComment_clear(JNIEnv *env, jobject obj)
{
	vorbis_comment *vc = getPeer(env, obj);
	setPeer(env, obj, NULL);
	vorbis_comment_clear(vc);
	free(vc);
}

/* pridalix.vorbis.DSPState */

JNIEXPORT void JNICALL Java_pridalix_vorbis_DSPState_init(JNIEnv *env, jobject obj)
{
	setPeer(env, obj, calloc(1, sizeof(vorbis_dsp_state)));
}

JNIEXPORT void JNICALL Java_pridalix_vorbis_DSPState_clear(JNIEnv *env, jobject obj)
{
	vorbis_dsp_state *vd = getPeer(env, obj);
	setPeer(env, obj, NULL);
	vorbis_dsp_clear(vd);
	free(vd);
}

/* pridalix.vorbis.VorbisBlock: bound to its DSP state */

JNIEXPORT void JNICALL Java_pridalix_vorbis_VorbisBlock_init(JNIEnv *env, jobject obj, jobject dspstate)
{
	vorbis_dsp_state *vd = getPeer(env, dspstate);
	vorbis_block *vb = calloc(1, sizeof(vorbis_block));
	if (vd != NULL && vb != NULL && vorbis_block_init(vd, vb) == 0)
		setPeer(env, obj, vb);
	else
		free(vb);
}

JNIEXPORT jint JNICALL Java_pridalix_vorbis_VorbisBlock_synthesis(JNIEnv *env, jobject obj, jobject packet)
{
	return vorbis_synthesis(getPeer(env, obj), getPeer(env, packet));
}

JNIEXPORT void JNICALL Java_pridalix_vorbis_VorbisBlock_clear(JNIEnv *env, jobject obj)
{
	vorbis_block *vb = getPeer(env, obj);
	setPeer(env, obj, NULL);
	vorbis_block_clear(vb);
	free(vb);
}

/* pridalix.theora.TheoraComment */

JNIEXPORT void JNICALL Java_pridalix_theora_TheoraComment_init(JNIEnv *env, jobject obj)
{
	th_comment *tc = calloc(1, sizeof(th_comment));
	if (tc == NULL)
		return;
	th_comment_init(tc);
	setPeer(env, obj, tc);
}

JNIEXPORT void JNICALL Java_pridalix_theora_TheoraComment_clear(JNIEnv *env, jobject obj)
{
	th_comment *tc = getPeer(env, obj);
	setPeer(env, obj, NULL);
	th_comment_clear(tc);
	free(tc);
}

/* pridalix.theora.Frame: a Java-side pixel frame; it owns no C struct of its own */

JNIEXPORT void JNICALL Java_pridalix_theora_Frame_init(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_pridalix_theora_Frame_clear(JNIEnv *env, jobject obj)
{
	setPeer(env, obj, NULL);
}

/*
 * For the tests only (unnamed.AudioTest's peers StreamState and VorbisInfo): libogg's stream state
 * and libvorbis's info, which no pridalix class of the first commit wraps, to take a stream's
 * packets out of its pages and to set up a DSPState from its three header packets.
 */

JNIEXPORT void JNICALL Java_unnamed_AudioTest_00024StreamState_init(JNIEnv *env, jobject obj, jint serial)
{
	ogg_stream_state *os = calloc(1, sizeof(ogg_stream_state));
	if (os != NULL && ogg_stream_init(os, serial) == 0)
		setPeer(env, obj, os);
	else
		free(os);
}

JNIEXPORT jboolean JNICALL Java_unnamed_AudioTest_00024StreamState_pageIn(JNIEnv *env, jobject obj, jobject page)
{
	return ogg_stream_pagein(getPeer(env, obj), getPeer(env, page)) == 0;
}

JNIEXPORT jint JNICALL Java_unnamed_AudioTest_00024StreamState_packetOut(JNIEnv *env, jobject obj, jobject packet)
{
	return ogg_stream_packetout(getPeer(env, obj), getPeer(env, packet));
}

JNIEXPORT void JNICALL Java_unnamed_AudioTest_00024StreamState_clear(JNIEnv *env, jobject obj)
{
	ogg_stream_state *os = getPeer(env, obj);
	setPeer(env, obj, NULL);
	ogg_stream_clear(os);
	free(os);
}

JNIEXPORT void JNICALL Java_unnamed_AudioTest_00024VorbisInfo_init(JNIEnv *env, jobject obj)
{
	vorbis_info *vi = calloc(1, sizeof(vorbis_info));
	if (vi == NULL)
		return;
	vorbis_info_init(vi);
	setPeer(env, obj, vi);
}

JNIEXPORT jint JNICALL Java_unnamed_AudioTest_00024VorbisInfo_headerIn(JNIEnv *env, jobject obj, jobject comment, jobject packet)
{
	return vorbis_synthesis_headerin(getPeer(env, obj), getPeer(env, comment), getPeer(env, packet));
}

JNIEXPORT jboolean JNICALL Java_unnamed_AudioTest_00024VorbisInfo_synthesisInit(JNIEnv *env, jobject obj, jobject dspstate)
{
	return vorbis_synthesis_init(getPeer(env, dspstate), getPeer(env, obj)) == 0;
}

JNIEXPORT void JNICALL Java_unnamed_AudioTest_00024VorbisInfo_clear(JNIEnv *env, jobject obj)
{
	vorbis_info *vi = getPeer(env, obj);
	setPeer(env, obj, NULL);
	vorbis_info_clear(vi);
	free(vi);
}
