package musicplayer

/** The background music player, under the package the voice input names. */
typealias BackgroundMusicPlayer = music.BackgroundMusicPlayer
