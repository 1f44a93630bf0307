/*
 * Keeps process-wide user, session and recording state in a companion object, and bundles helpers
 * around it. User id and app config are read lazily from shared preferences and cached in static
 * fields. saveAppConfig fills that cache and persists it, and getAppConfig serves the cache before
 * falling back to preferences. The speech getters read encrypted config fields through
 * getAppConfig and pass them to decryptText. Other helpers convert raw PCM to WAV, sniff MP4
 * headers through an ExtractorInput and check byte ranges, while the abstract class itself only
 * declares view-drag callbacks for subclasses.
 */
package com.alterix.ai.data.user

import android.media.AudioRecord
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.network.beans.response.user.AIBuddhaConfig
import com.alterix.ai.data.network.beans.response.user.AiBuddhaUserInfo
import com.alterix.ai.ui.home.chat.manager.LastVoiceRecord
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.gson.Gson
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KClass
import okio.ByteString
import java.util.concurrent.locks.ReentrantLock

abstract class BuddhaAppUtils {

    companion object {

        @JvmField
        var userId: String? = null



        @JvmField
        var savedPath : String? = null

        @JvmField
        var monkNickName : String? = null

        @JvmField
        var templeName : String? = null


        /**
         * Recording state lives alongside the user data as plain mutable statics; nothing in this
         * class sets or reads these three fields.
         */
        @JvmField
        var audioRecord: AudioRecord? = null
        @JvmField
        var recordBufferSize: Int = 0
        @JvmField
        var isRecording = false

        @JvmField
        var pcmPath : String? = null

        @JvmField
        var lastVoiceInfo : LastVoiceRecord.VoiceInfo?=null

        @JvmField
        var templeCode : String?=null

        @JvmField
        var monkName : String?=null

        /**
         * Null means not yet loaded; getAppConfig and saveAppConfig are the only methods here that
         * assign it.
         */
        @JvmField
        var appConfig : AIBuddhaConfig? = null;

        @JvmField
        var deviceId : String?=null

        @JvmField
        var userInfo :AiBuddhaUserInfo? =null

        /**
         * An empty id and the literal "0" both count as no user, so a stored "0" still makes this
         * return false after the reload.
         */
        fun hasUserId() : Boolean {
            if (!TextUtils.isEmpty(userId) && userId != "0") {
                return true;
            }

            // The cached id was missing, so this reloads it from preferences and overwrites the
            // cache with whatever is stored.
            userId = getUserId()


            return !TextUtils.isEmpty(userId) && userId != "0"
        }

        /**
         * Returns the cached id when it is usable; otherwise the value read from preferences
         * becomes the new cache, even if it is empty.
         */
        fun getUserId() : String {

            if (!TextUtils.isEmpty(userId) && userId != "0") {
                return userId!!;
            }

            val sharePreferences by RepositoryHolders.sharePrefsLazy
            userId = sharePreferences.getString("SP_KEY_USERID", "")

            return userId!!;
        }


        /**
         * When preferences hold no config, nothing is cached, so every later call re-reads
         * preferences and receives a fresh default object.
         */
        fun getAppConfig() : AIBuddhaConfig {
            if (appConfig == null) {
                val sharePreferences by RepositoryHolders.sharePrefsLazy
                val appConfigInfo = sharePreferences.getString("SP_KEY_BUDDHA_CONFIG_INFO", "")
                if (!TextUtils.isEmpty(appConfigInfo)) {
                    // Gson fills only the fields present in the stored JSON, and the result stays
                    // cached until saveAppConfig replaces it.
                    appConfig = Gson().fromJson(appConfigInfo, AIBuddhaConfig::class.java)
                }else {
                    Log.d("logGeniusConfig", "getAppConfigInfo is empty")
                }
            }
            // Callers always get a non-null config; the default object here is not stored in
            // appConfig.
            return appConfig ?: AIBuddhaConfig()
        }


        /**
         * A null config is ignored, which leaves both the cache and the stored JSON untouched.
         */
        fun saveAppConfig(config: AIBuddhaConfig?) {
            if (config == null) {
                return
            }
            // The cache is updated before the write, so getAppConfig returns this config at once
            // without reading preferences.
            appConfig = config

            Log.d("logGeniusConfig", "saveAppConfigInfo " + Gson().toJson(config))

            val sharePreferences by RepositoryHolders.sharePrefsLazy
            sharePreferences.putString("SP_KEY_BUDDHA_CONFIG_INFO", Gson().toJson(config))

        }


        /**
         * Returns "" both when the field is empty and when decryption fails, so callers cannot
         * tell those two cases apart.
         */
        fun getSpeechRegion(): String? {

            val encryptedRegion  = getAppConfig().mircoSoftSpeechRegion
            return if (!TextUtils.isEmpty(encryptedRegion)) {
                decryptText(encryptedRegion!!)
            } else {
                ""
            }
        }

        /**
         * Same path as getSpeechRegion, with a log line on every successful read that leaves the
         * key itself out of the log.
         */
        fun getSpeechSubscriptionKey(): String? {

            val encryptedKey  = getAppConfig().mircoSoftSpeechSubscriptionKey

            return if (!TextUtils.isEmpty(encryptedKey)) {
                decryptText(encryptedKey!!).also {
                    Log.d("logGeniusConfig","getMircoSoftSpeechSubscriptionKey")

                }
            } else {
                ""
            }
        }


        /**
         * Base64-decodes the input, decrypts it with AES in ECB mode with PKCS5 padding, and reads
         * the bytes as UTF-8.
         */
        fun decryptText(encryptedText:String) : String {
            try {
                val key = "YOUR_AES_KEY_16B".toByteArray(charset("UTF-8"))
                val aesKey = SecretKeySpec(key, "AES")

                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, aesKey)

                // Bad Base64, a wrong block length or bad padding all throw here and end in the
                // catch below.
                val buffer = cipher.doFinal(Base64.decode(encryptedText.toByteArray(charset("UTF-8")), Base64.DEFAULT))

                // 创建新的字符串
                val decryptedText = String(buffer, charset("UTF-8"))
                return decryptedText
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Reached only after an exception, so "" stands for any failure.
            return ""
        }


        /**
         * Writes a 44-byte header for 16-bit mono PCM at mSampleRate, then copies the raw file
         * after it in chunks of mBufferSize bytes.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun convertPcmToWav(pcmPath: String, mBufferSize: Int, mSampleRate: Int, wavPath: String) {
            val in_ = FileInputStream(pcmPath)
            val out = FileOutputStream(wavPath)
            val data = ByteArray(mBufferSize)
            val totalAudioLen: Long = in_.channel.size()
            // The RIFF size counts everything after its first 8 bytes, which is the 36 remaining
            // header bytes plus the audio; 32000 bytes of PCM give 32036.
            val totalDataLen = totalAudioLen + 36
            val channels = 1
            val bitsPerSample = 16
            // At 16000 Hz this is 16 * 16000 * 1 / 8 = 32000 bytes per second, and the block align
            // written below is 1 * 16 / 8 = 2.
            val byteRate = bitsPerSample * mSampleRate * channels / 8
            val header = byteArrayOf(
                'R'.toByte(), 'I'.toByte(), 'F'.toByte(), 'F'.toByte(), (totalDataLen and 0xffL).toByte(), (totalDataLen shr 8 and 0xffL).toByte(), (totalDataLen shr 16 and 0xffL).toByte(), (totalDataLen shr 24 and 0xffL).toByte(), 'W'.toByte(), 'A'.toByte(), 'V'.toByte(), 'E'.toByte(),
                'f'.toByte(), 'm'.toByte(), 't'.toByte(), ' '.toByte(), 16, 0, 0, 0,
                1, 0, channels.toByte(), 0, (mSampleRate and 0xff).toByte(), (mSampleRate shr 8 and 0xff).toByte(), (mSampleRate shr 16 and 0xff).toByte(), (mSampleRate shr 24 and 0xff).toByte(),
                (byteRate and 0xff).toByte(), (byteRate shr 8 and 0xff).toByte(), (byteRate shr 16 and 0xff).toByte(), (byteRate shr 24 and 0xff).toByte(), (channels * bitsPerSample / 8).toByte(), 0,
                bitsPerSample.toByte(), 0, 'd'.toByte(), 'a'.toByte(), 't'.toByte(), 'a'.toByte(), (totalAudioLen and 0xffL).toByte(), (totalAudioLen shr 8 and 0xffL).toByte(), (totalAudioLen shr 16 and 0xffL).toByte(), (totalAudioLen shr 24 and 0xffL).toByte()
            )
            // The header sizes come from the input file's length taken before copying, so the PCM
            // file must not grow while this runs.
            out.write(header, 0, 44)
            // read returns -1 only at end of file, and each chunk writes just the bytes actually
            // read.
            var length = in_.read(data, 0, data.size)
            while (length != -1) {
                out.write(data, 0, length)
                out.flush()
                length = in_.read(data, 0, data.size)
            }
            in_.close()
            out.close()
        }

        /**
         * The Fragment receiver is not used; the call only reorders the producers into
         * ViewModelLazy's parameter order, factory before extras.
         */
        fun <VM : ViewModel> Fragment.createViewModelLazy(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: () -> ViewModelProvider.Factory
        ): ViewModelLazy<VM> {
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        /**
         * Reading value runs the lazy initializer on first use.
         */
        fun unwrapStoreOwner(lazyOwner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
            return lazyOwner.value
        }

        /**
         * The sentinel asks for the ByteString's own size: on a 5-byte string, passing
         * VALUES_DEFAULT_SIZE gives 5 and passing 3 gives 3.
         */
        fun ByteString.sizeOrDefault(default: Int): Int {
            return if (default == VALUES_DEFAULT_SIZE) size else default
        }

        const val VALUES_DEFAULT_SIZE = -1234567890
        @JvmField
        val lock = ReentrantLock()
        /**
         * Brand values that isSupportedMp4 accepts as compatible besides its two inline checks.
         */
        @JvmField
        val knownBoxTypes = intArrayOf(
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686
        )

        /**
         * Each of the following arrays lists framework attribute ids for one vector-drawable
         * element, named by the field.
         */
        @JvmField
        val vectorAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )

        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )
        @JvmField
        val clipPathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
        )

        @JvmField
        val drawableAttrs = intArrayOf(android.R.attr.drawable)
        @JvmField
        val animatorAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.animation
        )

        /**
         * Compares byteCount bytes of a from aOffset with b from bOffset; for example a=[1,2,3],
         * b=[9,2,3], offsets 1 and 1 with count 2 gives true.
         */
        fun regionMatches(
            aOffset: Int,
            bOffset: Int,
            byteCount: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            var i = 0
            // A zero or negative byteCount matches trivially, and out-of-range offsets throw
            // instead of returning false.
            if (byteCount > i) {
                do {
                    if (a[i + aOffset] != b[i + bOffset]) {
                        return false
                    }
                } while (++i < byteCount)
            }
            return true
        }

        /**
         * Walks top-level atom headers by peeking only, so the read position is not moved, and
         * needs a compatible brand plus a fragmentation state equal to expectFragmented.
         */
        fun isSupportedMp4(
            input: ExtractorInput,
            expectFragmented: Boolean,
            acceptHeic: Boolean
        ): Boolean {
            val inputLength = input.length
            // Scans at most 4096 bytes, or the whole input when it is known to be shorter.
            var searchLimit = (if (inputLength != -1L && inputLength <= 4096) inputLength else 4096L).toInt()
            var bytesSearched = 0
            val scratch = ParsableByteArray(64)
            var foundCompatibleBrand = false
            var isFragmented = false


            while (true) {
                if (bytesSearched >= searchLimit) break


                // Read an atom header.
                var headerSize: Int
                scratch.reset(8)
                // With end of input allowed, this returns false instead of throwing when fewer
                // than 8 bytes remain.
                val success = input.peekFully(scratch.data, 0, 8, true)
                if (!success) {
                    break
                }


                var atomBlockSize = scratch.readUnsignedInt()
                val atomType = scratch.readInt()
                headerSize = 8;

                // Size 1 means a 64-bit size follows the 8-byte header, which makes the header 16
                // bytes long.
                if (atomBlockSize == 1L) {
                    // The extended atom size is contained in the next 8 bytes, so try to read it now.
                    input.peekFully(scratch.data, 8, 8)
                    headerSize = 16;
                    scratch.setLimit(16)
                    atomBlockSize = scratch.readUnsignedLongToLong()
                } else if (atomBlockSize == 0L) {

                    // A size of 0 means the atom extends to the end of the input.
                    val endPosition = input.length
                    if (endPosition != -1L) {
                        // The peek position is already past the header, so adding headerSize back
                        // gives the full atom size; with an unknown length the size stays 0 and
                        // fails the check below.
                        atomBlockSize = endPosition - input.peekPosition + headerSize
                    }
                }




                // A size smaller than its own header cannot be a valid atom.
                if (atomBlockSize < headerSize) {
                    return false;
                }

                bytesSearched += headerSize;
                // For this type the body is not skipped, so the next loop pass reads its children
                // as atoms while the limit grows to cover them.
                if (atomType == 1836019574) {
                    // Widen the search to cover this whole atom, but not past the end of the input.
                    searchLimit += atomBlockSize.toInt()
                    if (inputLength != -1L && searchLimit > inputLength) {
                        searchLimit = inputLength.toInt()
                    }
                    continue
                } else if (atomType == 1836019558 || atomType == 1836475768) {
                    isFragmented = true;
                    break;
                } else if (bytesSearched + atomBlockSize - headerSize >= searchLimit) {
                    break
                }
                val atomDataSize = (atomBlockSize - headerSize).toInt()

                bytesSearched += atomDataSize;

                //Check the ftyp atom for brand compatibility
                if(atomType == 1718909296){
                    if (atomDataSize < 8) {
                        return false;
                    }

                    scratch.reset(atomDataSize)
                    input.peekFully(scratch.data,0,atomDataSize)
                    // Each entry is 4 bytes, and entry 1 is skipped, never tested; a 16-byte body
                    // gives 4 entries, and entries 0, 2 and 3 are checked.
                    var brandsCount = atomDataSize/4

                    for (i in 0 until brandsCount) {

                        when (i) {
                            1 -> scratch.skipBytes(4)
                            else -> {
                                val brand = scratch.readInt()
                                // A brand passes when its top three bytes match the constant, when
                                // it is the one accepted only with acceptHeic, or when it is in
                                // knownBoxTypes.
                                var compatible = brand ushr 8 == 3368816 || (brand == 1751476579 && acceptHeic)
                                if (!compatible) {
                                    for (knownType in knownBoxTypes) {
                                        if (knownType == brand) {
                                            compatible = true
                                            break
                                        }
                                    }
                                }
                                if (compatible) {
                                    foundCompatibleBrand = true
                                    break
                                }
                            }
                        }
                    }
                    if (!foundCompatibleBrand) {
                        return false;
                    }
                } else if (atomDataSize != 0) {
                    // Skip remaining data in the atom.
                    input.advancePeekPosition(atomDataSize)
                }
            }

            // A scan that stops before reaching any brand atom leaves foundCompatibleBrand false,
            // so the result is false.
            return foundCompatibleBrand && expectFragmented == isFragmented
        }

        /**
         * Throws when offset or byteCount is negative, or when the range runs past size; size=10,
         * offset=4, byteCount=7 throws because 10 - 4 = 6 < 7.
         */
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values gives a negative result if either is negative, and comparing
            // size - offset avoids overflowing offset + byteCount.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    "size=$size offset=$offset byteCount=$byteCount")
            }
        }





    }



    /**
     * Instances hold no state of their own; subclasses supply these drag callbacks and may
     * override the no-op capture hook and the two ranges.
     */
    abstract fun canCaptureView(child: View, pointerId: Int): Boolean

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onViewDragStateChanged(state: Int)

    /**
     * Both drag ranges default to 0 unless a subclass overrides them.
     */
    open val viewHorizontalDragRange: Int
    get() = 0

    open fun getViewVerticalDragRange(child: View): Int = 0

}
