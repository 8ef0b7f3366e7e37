// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

public interface Ad {
}
