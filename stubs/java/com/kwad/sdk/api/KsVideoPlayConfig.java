/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): play options for a rewarded video; the project passes null. */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
