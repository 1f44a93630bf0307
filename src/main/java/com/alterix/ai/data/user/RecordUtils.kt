package com.alterix.ai.data.user

/** BuddhaAppUtils under the name the speech service uses for the recording state. */
typealias RecordUtils = BuddhaAppUtils
