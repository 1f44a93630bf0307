/*
 * Declares the server's endpoints as Retrofit suspend functions: a caller inside a coroutine
 * invokes a method, and Retrofit posts to the annotation's path and converts the reply into an
 * AiBuddhaResponse that carries the typed payload. The endpoint comes from the annotation string,
 * not the method name, so renaming a method leaves its path unchanged. A non-2xx status or a
 * network failure is thrown from the suspend call rather than returned, so callers must catch it.
 */
package api

import com.alterix.ai.data.network.beans.request.garvonor.AiBuddhaGarvonorRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaLikeAwakenRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaRegisteMonkRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserUidRequest
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaMakeWishRequest
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishAnswerRequest
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishDelReplyRequest
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishDelRequest
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishReplyListRequest
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfo
import com.alterix.ai.data.network.beans.response.lection.AIBuddhaLection
import com.alterix.ai.data.network.beans.response.theme.AIBuddhaGarvonorTheme
import com.alterix.ai.data.network.beans.response.theme.AIBuddhaThemePrompts
import com.alterix.ai.data.network.beans.response.theme.SpecilSceneTheme
import com.alterix.ai.data.network.beans.response.user.AIBuddhaConfig
import com.alterix.ai.data.network.beans.response.user.AIBuddhaDailyAwaken
import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo
import com.alterix.ai.data.network.beans.response.user.AIBuddhaTempleInfo
import com.alterix.ai.data.network.beans.response.user.AiBuddhaDeviceActivate
import com.alterix.ai.data.network.beans.response.user.AiBuddhaUserInfo
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWish
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReplyList
import com.alterix.ai.data.network.services.AiBuddhaResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's API: every call is POST api/<method name>, with the request bean as its JSON body
 * (an empty body where none is taken). The device is named by the deviceId header.
 */
interface AiBuddhaApiService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's own path.
     * Retrofit rejects a base URL without a trailing slash when the client is built.
     */
    @POST("api/deviceActivate")
    suspend fun deviceActivate(): AiBuddhaResponse<AiBuddhaDeviceActivate>

    /**
     * A Void payload can only ever be null, so only the wrapper tells the caller how the call
     * went.
     */
    @POST("api/deviceDeactivate")
    suspend fun deviceDeactivate(@Body request: AiBuddhaUserUidRequest): AiBuddhaResponse<Void>

    @POST("api/fetchConfig")
    suspend fun fetchConfig(): AiBuddhaResponse<AIBuddhaConfig>

    /**
     * getMonkInfo and registerMonk both return AIBuddhaRegisterMonkInfo, so a lookup and a new
     * registration give the caller the same model.
     */
    @POST("api/getMonkInfo")
    suspend fun getMonkInfo(@Body request: AiBuddhaUserRequest): AiBuddhaResponse<AIBuddhaRegisterMonkInfo>

    /**
     * getUserInfo, getMonkInfo, dailyAwaken, takeRandomWish and getLectionContent all send the
     * same AiBuddhaUserRequest bean.
     */
    @POST("api/getUserInfo")
    suspend fun getUserInfo(@Body request: AiBuddhaUserRequest): AiBuddhaResponse<AiBuddhaUserInfo>

    @POST("api/dailyAwaken")
    suspend fun dailyAwaken(@Body request: AiBuddhaUserRequest): AiBuddhaResponse<AIBuddhaDailyAwaken>

    @POST("api/likeAwaken")
    suspend fun likeAwaken(@Body request: AiBuddhaLikeAwakenRequest): AiBuddhaResponse<String>

    @POST("api/makeWish")
    suspend fun makeWish(@Body request: AiBuddhaMakeWishRequest): AiBuddhaResponse<AIBuddhaWish>

    /**
     * The Unit payload gives the caller nothing to read beyond the wrapper.
     */
    @POST("api/replyAWish")
    suspend fun replyAWish(@Body request: AiBuddhaWishAnswerRequest): AiBuddhaResponse<Unit>

    @POST("api/takeRandomWish")
    suspend fun takeRandomWish(@Body request: AiBuddhaUserRequest): AiBuddhaResponse<AIBuddhaWish>

    /**
     * Any leaves the payload untyped, so a caller that reads it must check its runtime type first.
     */
    @POST("api/deleteWish")
    suspend fun deleteWish(@Body request: AiBuddhaWishDelRequest): AiBuddhaResponse<Any>

    @POST("api/deleteWishReply")
    suspend fun deleteWishReply(@Body request: AiBuddhaWishDelReplyRequest): AiBuddhaResponse<Any>

    @POST("api/getWishReplyList")
    suspend fun getWishReplyList(@Body request: AiBuddhaWishReplyListRequest): AiBuddhaResponse<AIBuddhaWishReplyList>

    @POST("api/garvonorRequest")
    suspend fun garvonorRequest(@Body request: AiBuddhaGarvonorRequest): AiBuddhaResponse<GarvonorInfo>

    /**
     * Lists are declared as ArrayList with their element type. Retrofit hands that full generic
     * type to the converter, so each element is built as an AIBuddhaGarvonorTheme.
     */
    @POST("api/getGarvonorThemes")
    suspend fun getGarvonorThemes(): AiBuddhaResponse<ArrayList<AIBuddhaGarvonorTheme>>

    @POST("api/themePrompts")
    suspend fun themePrompts(): AiBuddhaResponse<ArrayList<AIBuddhaThemePrompts>>

    @POST("api/specialSceneTheme")
    suspend fun specialSceneTheme(): AiBuddhaResponse<SpecilSceneTheme>

    @POST("api/registerMonk")
    suspend fun registerMonk(@Body request: AiBuddhaRegisteMonkRequest): AiBuddhaResponse<AIBuddhaRegisterMonkInfo>

    @POST("api/getTempleList")
    suspend fun getTempleList(): AiBuddhaResponse<ArrayList<AIBuddhaTempleInfo>>

    @POST("api/getRandMonkName")
    suspend fun getRandMonkName(): AiBuddhaResponse<String>

    @POST("api/getLectionContent")
    suspend fun getLectionContent(@Body request: AiBuddhaUserRequest): AiBuddhaResponse<AIBuddhaLection>
}
