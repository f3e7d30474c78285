// Stand-in for ML Kit's com.google.mlkit.common.model.DownloadConditions (ML Kit is not served). A
// download here needs no network, so the conditions are kept but change nothing.
package com.google.mlkit.common.model

class DownloadConditions private constructor(
    val isWifiRequired: Boolean,
    val isChargingRequired: Boolean
) {
    class Builder {
        private var wifi = false
        private var charging = false

        fun requireWifi(): Builder = apply { wifi = true }

        fun requireCharging(): Builder = apply { charging = true }

        fun build(): DownloadConditions = DownloadConditions(wifi, charging)
    }
}
