/*
 * Stand-in for the maker's native software toolkit "sw3d", which can't be had. It defines every
 * native method of the toolkit's Java side (SwRenderer, NativeDecoder, NativeModel, NativeLayer,
 * NativeRenderer, NativeChannel) so the library loads and each call is accepted: it draws nothing
 * and returns neutral values (0, false, null).
 * It does the library's one call back into Java: q tells it the texture count, V gives it each
 * texture id; it asks SwRenderer.SA(id) for that texture's pixels (SA hands them over through F,
 * which keeps nothing), and asks again at each frame's begin (Y) while SA answers false (the
 * texture is not loaded yet). da forgets the ids.
 * Generated from the Java native declarations; a method of each name is declared once a class.
 */
#include <jni.h>
#include <stdlib.h>

/* The ids V gave whose pixels SA has not handed over yet, one flag an id below the count q gave. */
static jboolean *waiting;
static jint textureCount;

/* Asks SwRenderer.SA for the texture's pixels; true when it handed them over. */
static jboolean upload(JNIEnv *env, jobject self, jshort id) {
	jmethodID sa = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "SA", "(S)Z");
	return (*env)->CallBooleanMethod(env, self, sa, id);
}

/* SwRenderer */
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_YA(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_R(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jobject a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_da(JNIEnv *env, jobject self) { free(waiting); waiting = NULL; textureCount = 0; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_V(JNIEnv *env, jobject self, jshort a0, jshort a1, jint a2, jbyte a3, jbyte a4, jint a5, jboolean a6, jbyte a7, jbyte a8, jbyte a9, jbyte a10, jboolean a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jbyte a16, jboolean a17, jboolean a18, jint a19) {
	if (a0 >= 0 && a0 < textureCount) {
		waiting[a0] = !upload(env, self, a0);
	}
}
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_F(JNIEnv *env, jobject self, jshort a0, jintArray a1, jshort a2, jint a3, jbyte a4, jbyte a5, jint a6, jboolean a7, jbyte a8, jbyte a9, jbyte a10, jbyte a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jboolean a16, jbyte a17, jboolean a18, jboolean a19, jint a20) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_m(JNIEnv *env, jobject self, jint a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nk(JNIEnv *env, jobject self, jshort a0, jintArray a1, jshort a2, jint a3, jbyte a4, jbyte a5, jint a6, jboolean a7, jbyte a8, jbyte a9, jbyte a10, jbyte a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jboolean a16, jbyte a17, jboolean a18, jboolean a19, jint a20) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_qa(JNIEnv *env, jobject self, jintArray a0) { }
JNIEXPORT jintArray JNICALL Java_unnamed_SwRenderer_ae(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { return NULL; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_PA(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_d(JNIEnv *env, jobject self, jlong a0, jlong a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_k(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_A(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_GA(JNIEnv *env, jobject self, jfloat a0, jfloat a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_L(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_CA(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_o(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT jintArray JNICALL Java_unnamed_SwRenderer_kl(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { return NULL; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ba(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_B(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_N(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jbyteArray a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_XA(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_G(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ma(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_DA(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fk(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_me(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_AA(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_wa(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_IA(JNIEnv *env, jobject self, jfloat a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_J(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_c(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_RA(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nv(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mk(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_O(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nc(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_if_1_12(JNIEnv *env, jobject self, jfloat a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_hg(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ny(JNIEnv *env, jobject self, jint a0, jintArray a1, jfloatArray a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_Y(JNIEnv *env, jobject self, jint a0) {
	for (jint id = 0; id < textureCount && !(*env)->ExceptionCheck(env); id++) {
		if (waiting[id]) {
			waiting[id] = !upload(env, self, (jshort) id);
		}
	}
}
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ee(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_el(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fx(JNIEnv *env, jobject self, jfloat a0, jfloat a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ft(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fc(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fg(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fn(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fj(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fl(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fw(JNIEnv *env, jobject self, jintArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fr(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fb(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fy(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fm(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jbyteArray a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fv(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fo(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fd(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_Q(JNIEnv *env, jobject self, jint a0, jintArray a1, jfloatArray a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nm(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_is(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_om(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_hf(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_JA(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ng(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ff(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_r(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nh(JNIEnv *env, jobject self, jshort a0, jintArray a1, jshort a2, jint a3, jbyte a4, jbyte a5, jint a6, jboolean a7, jbyte a8, jbyte a9, jbyte a10, jbyte a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jboolean a16, jbyte a17, jboolean a18, jboolean a19, jint a20) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mh(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ix(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ir(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_io(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT jint JNICALL Java_unnamed_SwRenderer_kp(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nf(JNIEnv *env, jobject self, jint a0, jintArray a1, jfloatArray a2) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fu(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ou(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_q(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2) {
	free(waiting);
	waiting = calloc(a1, sizeof(jboolean));
	textureCount = a1;
}
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_jh(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_jx(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ih(JNIEnv *env, jobject self, jint a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_n(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_kg(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ii(JNIEnv *env, jobject self, jint a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nw(JNIEnv *env, jobject self) { }
JNIEXPORT jintArray JNICALL Java_unnamed_SwRenderer_km(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { return NULL; }
JNIEXPORT jint JNICALL Java_unnamed_SwRenderer_ks(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mj(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jobject a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_a(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_y(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_x(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mv(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_no(JNIEnv *env, jobject self, jshort a0, jshort a1, jint a2, jbyte a3, jbyte a4, jint a5, jboolean a6, jbyte a7, jbyte a8, jbyte a9, jbyte a10, jboolean a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jbyte a16, jboolean a17, jboolean a18, jint a19) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ms(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jobject a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mw(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mg(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mf(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mm(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mp(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nz(JNIEnv *env, jobject self, jint a0, jintArray a1, jfloatArray a2) { }
JNIEXPORT jint JNICALL Java_unnamed_SwRenderer_za(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ne(JNIEnv *env, jobject self, jshort a0, jintArray a1, jshort a2, jint a3, jbyte a4, jbyte a5, jint a6, jboolean a7, jbyte a8, jbyte a9, jbyte a10, jbyte a11, jboolean a12, jboolean a13, jboolean a14, jboolean a15, jboolean a16, jbyte a17, jboolean a18, jboolean a19, jint a20) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nx(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nd(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_M(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nl(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nq(JNIEnv *env, jobject self, jlong a0, jlong a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nb(JNIEnv *env, jobject self, jlong a0, jlong a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ns(JNIEnv *env, jobject self, jlong a0, jlong a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nu(JNIEnv *env, jobject self, jlong a0, jlong a1) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fa(JNIEnv *env, jobject self, jintArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_na(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nj(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nt(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_mr(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jobject a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_nr(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_kc(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_ot(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_oj(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_fh(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_unnamed_SwRenderer_og(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }

/* NativeDecoder */
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_v(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_P(JNIEnv *env, jobject self, jlong a0, jlong a1, jlong a2, jint a3, jint a4, jint a5, jboolean a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_K(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_aj(JNIEnv *env, jobject self, jlong a0, jobject a1, jintArray a2, jintArray a3, jintArray a4, jshortArray a5, jint a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_at(JNIEnv *env, jobject self, jlong a0, jlong a1, jfloatArray a2, jintArray a3, jint a4) { }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeDecoder_ya(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jfloatArray a4, jboolean a5) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_e(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeDecoder_ae(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jfloatArray a4, jboolean a5) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_i(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8, jobjectArray a9) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_ag(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeDecoder_ay(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jfloatArray a4, jboolean a5) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_ak(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_aa(JNIEnv *env, jobject self, jlong a0, jlong a1, jlong a2, jint a3, jint a4, jint a5, jboolean a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_wa(JNIEnv *env, jobject self, jlong a0, jlong a1, jfloatArray a2, jintArray a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bl(JNIEnv *env, jobject self, jlong a0, jlong a1, jintArray a2, jfloatArray a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_br(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8, jobjectArray a9) { }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeDecoder_aq(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jfloatArray a4, jboolean a5) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_b(JNIEnv *env, jobject self, jlong a0, jobject a1, jintArray a2, jintArray a3, jintArray a4, jshortArray a5, jint a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_J(JNIEnv *env, jobject self, jlong a0, jlong a1, jintArray a2, jfloatArray a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_m(JNIEnv *env, jobject self, jlong a0, jboolean a1) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bm(JNIEnv *env, jobject self, jlong a0, jlong a1, jintArray a2, jfloatArray a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_ha(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_c(JNIEnv *env, jobject self, jlong a0, jboolean a1) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_ah(JNIEnv *env, jobject self, jlong a0, jlong a1, jfloatArray a2, jintArray a3, jint a4) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_an(JNIEnv *env, jobject self, jlong a0, jlong a1, jlong a2, jint a3, jint a4, jint a5, jboolean a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_n(JNIEnv *env, jobject self, jlong a0, jobject a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bw(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_be(JNIEnv *env, jobject self, jlong a0, jlong a1, jintArray a2, jfloatArray a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bz(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3) { }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeDecoder_ab(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3, jfloatArray a4, jboolean a5) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_R(JNIEnv *env, jobject self, jlong a0, jboolean a1) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_JA(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bu(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bf(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeDecoder_bg(JNIEnv *env, jobject self, jlong a0, jlong a1, jintArray a2, jfloatArray a3) { }

/* NativeModel */
JNIEXPORT jobject JNICALL Java_unnamed_NativeModel_w(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2) { return NULL; }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_G(JNIEnv *env, jobject self, jobject a0, jobject a1, jint a2, jint a3, jobjectArray a4, jobjectArray a5, jint a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_LA(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ae(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jintArray a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_SA(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_UA(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_NA(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_al(JNIEnv *env, jobject self, jint a0, jint a1, jintArray a2, jintArray a3, jintArray a4, jintArray a5, jintArray a6, jintArray a7, jintArray a8, jintArray a9, jint a10, jint a11, jint a12, jboolean a13) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_o(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ai(JNIEnv *env, jobject self, jint a0, jint a1, jintArray a2, jintArray a3, jintArray a4, jintArray a5, jintArray a6, jintArray a7, jintArray a8, jintArray a9, jint a10, jint a11, jint a12, jboolean a13) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_h(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_af(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_y(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jobject JNICALL Java_unnamed_NativeModel_c(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2) { return NULL; }
JNIEXPORT jobject JNICALL Java_unnamed_NativeModel_m(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2) { return NULL; }
JNIEXPORT jobject JNICALL Java_unnamed_NativeModel_ax(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2) { return NULL; }
JNIEXPORT jobject JNICALL Java_unnamed_NativeModel_as(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2) { return NULL; }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_A(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jintArray a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ma(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ap(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_aj(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ar(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_t(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ag(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ay(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4, jint a5, jintArray a6) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_a(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ya(JNIEnv *env, jobject self, jint a0, jint a1, jintArray a2, jintArray a3, jintArray a4, jintArray a5, jintArray a6, jintArray a7, jintArray a8, jintArray a9, jint a10, jint a11, jint a12, jboolean a13) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ao(JNIEnv *env, jobject self, jobject a0, jobject a1, jint a2, jint a3, jobjectArray a4, jobjectArray a5, jint a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_ad(JNIEnv *env, jobject self, jint a0, jint a1, jintArray a2, jintArray a3, jintArray a4, jintArray a5, jintArray a6, jintArray a7, jintArray a8, jintArray a9, jint a10, jint a11, jint a12, jboolean a13) { }
JNIEXPORT void JNICALL Java_unnamed_NativeModel_x(JNIEnv *env, jobject self, jboolean a0) { }

/* NativeLayer */
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_EA(JNIEnv *env, jobject self, jobject a0, jobject a1, jobjectArray a2, jintArray a3, jintArray a4, jintArray a5, jintArray a6, jintArray a7) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_n(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4, jobject a5, jint a6, jint a7) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_ma(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_GA(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4, jobject a5, jint a6, jint a7) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_g(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_UA(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_a(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_y(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_x(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_be(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4, jobject a5, jint a6, jint a7) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_bg(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4, jobject a5, jint a6, jint a7) { }
JNIEXPORT void JNICALL Java_unnamed_NativeLayer_bm(JNIEnv *env, jobject self, jchar a0, jint a1, jint a2, jint a3, jboolean a4, jobject a5, jint a6, jint a7) { }

/* NativeRenderer */
JNIEXPORT void JNICALL Java_unnamed_NativeRenderer_x(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeRenderer_ma(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeRenderer_a(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeRenderer_y(JNIEnv *env, jobject self, jboolean a0) { }

/* NativeChannel */
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_BA(JNIEnv *env, jobject self, jobject a0, jobject a1, jint a2, jboolean a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_ua(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_draw(JNIEnv *env, jobject self, jobject a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_recolor(JNIEnv *env, jobject self, jshort a0, jshort a1) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_retexture(JNIEnv *env, jobject self, jshort a0, jshort a1) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_rotateX(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_rotateY(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_rotateZ(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_offset(JNIEnv *env, jobject self, jint a0, jint a1, jint a2) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_setTint(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_applySequence(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_queueDraw(JNIEnv *env, jobject self, jint a0, jfloat a1, jint a2, jfloat a3, jint a4, jbyteArray a5, jint a6, jfloat a7, jint a8, jfloat a9, jint a10, jbyteArray a11, jint a12, jint a13) { }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_computeBounds(JNIEnv *env, jobject self) { }
JNIEXPORT jint JNICALL Java_unnamed_NativeChannel_getRadius(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_unnamed_NativeChannel_getModelHeight(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeChannel_isVisible(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jint JNICALL Java_unnamed_NativeChannel_frameCount(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeChannel_isLocked(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_unnamed_NativeChannel_isReady(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jobjectArray JNICALL Java_unnamed_NativeChannel_getEmitters(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jobjectArray JNICALL Java_unnamed_NativeChannel_getEffectors(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT void JNICALL Java_unnamed_NativeChannel_release(JNIEnv *env, jobject self) { }
