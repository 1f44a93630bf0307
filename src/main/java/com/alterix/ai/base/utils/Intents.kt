package com.alterix.ai.base.utils

class Intents {

    enum class WebUrlConfig(val webUrl: String) {
        APP_TERMS("http://app-legal.example/agreement"),
        APP_POLICY("http://app-legal.example/privacypolicy"),

        /**
         * The about page uses the site root, with no path.
         */
        APP_ABOUT_US("http://app-legal.example")
    }
}
