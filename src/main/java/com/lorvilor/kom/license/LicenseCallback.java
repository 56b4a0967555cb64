/*
 * Receives three callbacks from the check started by LicenseGate and records the outcome in
 * LicenseGate's shared static flag, which isLicensed reads.
 */
package com.lorvilor.kom.license;

import com.app.core.data.error.g;

/**
 * Handles the results of the license check.
 */
class LicenseCallback implements g {
    final LicenseGate owner;

    LicenseCallback(LicenseGate owner) {
        this.owner = owner;
    }

    @Override
    public void a(int reason) {
        LicenseGate.licensed = false;
    }

    @Override
    public void b(int reason) {
        // A reason of 291 leaves everything untouched. Any other reason sets the flag, calls the
        // checker with the owning activity, then finishes that activity.
        if (reason != 291) {
            LicenseGate.licensed = true;
            owner.checker.a(owner.activity);
            owner.activity.finish();
        }
    }

    @Override
    public void c(int reason) {

    }
}
