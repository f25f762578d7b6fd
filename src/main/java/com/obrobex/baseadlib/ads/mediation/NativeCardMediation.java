package com.obrobex.baseadlib.ads.mediation;

/**
 * An adapter whose load reports one ad view.
 */
public abstract class NativeCardMediation extends BaseMediationAd {
}
