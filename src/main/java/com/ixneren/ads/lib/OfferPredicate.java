/*
 * Filter that getRelevantAds applies to drop offers from the config.
 */
package com.ixneren.ads.lib;

interface OfferPredicate {
	/** True when the offer is to be left out. */
	boolean shouldFilterOut(Offer offer);
}
