// Stand-in for the real IronSource SDK class: contacts nothing, used so the app builds and runs here.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
