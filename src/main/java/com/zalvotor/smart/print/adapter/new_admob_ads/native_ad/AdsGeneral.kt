/*
 * A searchable adapter list entry for an ad, recording whether it has loaded.
 */
package com.zalvotor.smart.print.adapter.new_admob_ads.native_ad

import com.zalvotor.smart.print.adapter.GenericAdapter

data class AdsGeneral(
    var isLoaded: Boolean = false
) : GenericAdapter.Searchable {
    override val searchCriteria: String
        get() = ""
}
