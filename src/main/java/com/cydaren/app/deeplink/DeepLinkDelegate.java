package com.cydaren.app.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;

/**
 * Defines which module loaders determine the set of deep link handlers
 * that are currently supported by this application.
 */
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
  /**
   * Order of loaders matters: the sample module loader is consulted before the library one.
   */
  public DeepLinkDelegate(
      SampleModuleLoader sampleModuleLoader, LibraryDeepLinkModuleLoader libraryDeepLinkModuleLoader) {
    super(Arrays.<Parser>asList(sampleModuleLoader, libraryDeepLinkModuleLoader));
  }
}
