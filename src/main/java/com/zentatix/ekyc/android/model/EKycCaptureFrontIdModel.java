/*
 * A Serializable pair of a captureAgain flag and a step string, both set by the only constructor
 * and replaceable afterwards through void setters.
 */
package com.zentatix.ekyc.android.model;

import java.io.Serializable;

public class EKycCaptureFrontIdModel implements Serializable {
  private boolean captureAgain;
  private String step;

  public EKycCaptureFrontIdModel(boolean captureAgain, String step) {
    this.captureAgain = captureAgain;
    this.step = step;
  }

  public String getStep() {
    return step;
  }

  public boolean isCaptureAgain() {
    return captureAgain;
  }

  public void setCaptureAgain(boolean captureAgain) {
    this.captureAgain = captureAgain;
  }

  public void setStep(String step) {
    this.step = step;
  }
}
