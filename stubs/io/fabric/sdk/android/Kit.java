// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served by Maven Central): the type of
// the parts handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Empty in this stub, unlike Fabric's Kit, which is generic and declares abstract methods.
 */
public abstract class Kit {
}
