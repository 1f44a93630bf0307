package com.alterix.ai.data.network.beans.response.lection

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 功课页面数据
 */
data class AIBuddhaLection(
        /*
         * 章节内容
         */
        @SerializedName("chapterContent")
        var chapterContent: String? = null,
        /*
         * 章节翻译
         */
        @SerializedName("chapterTranslate")
        var chapterTranslate: String? = null,
        /*
         * 章节title
         */
        @SerializedName("lectionChapterTitle")
        var lectionChapterTitle: String? = null,
        /*
         * 课程title
         */
        @SerializedName("lectionTitle")
        var lectionTitle: String? = null
) : Serializable
