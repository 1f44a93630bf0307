package com.alterix.ai.ui.home.wishtree

import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.ui.home.chat.voice.TextToVoiceSpeaker

/** The name WishTreeActivityAiBuddha hands each stream event to the speaker by. */
fun TextToVoiceSpeaker.play(event: StreamingTrack) = handleTrack(event)
