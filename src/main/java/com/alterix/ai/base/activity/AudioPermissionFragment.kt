package com.alterix.ai.base.activity

/** The fragment base with the record-permission requests, under the name the home screen uses. */
typealias AudioPermissionFragment = AiBuddhaBaseFragment
