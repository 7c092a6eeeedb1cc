/*
 * Returns the install id saved in Storage. If none is saved, it creates a random UUID, saves it
 * and returns it. getInstallId returns null until fetchOrCreateInstallId has run.
 */
package is.leap.android.creator.managers;

import java.util.UUID;

import is.leap.android.creator.Storage;

public class InstallIdProvider {
  private String installId;

  public String fetchOrCreateInstallId() {
    String installId = Storage.getInstance().getUniqueId();
    if (installId != null) {
      setInstallId(installId);
    } else {
      installId = "" + UUID.randomUUID();
      setInstallId(installId);
      Storage.getInstance().setUniqueId(installId);
    }
    return installId;
  }

  public String getInstallId() {
    return this.installId;
  }

  private void setInstallId(String installId) {
    this.installId = installId;
  }
}
