/*
 * Public class that declares no members, so subclasses inherit nothing from it beyond Object.
 */
package okhttp3.internal;

public class BaseStub {}
