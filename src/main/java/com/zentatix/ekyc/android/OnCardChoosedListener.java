/*
 * Callback receiving one EKycStepFourChooseCardsFragment.ChooseCardsModel.
 */
package com.zentatix.ekyc.android;

interface OnCardChoosedListener {

    void onCardChoosed(EKycStepFourChooseCardsFragment.ChooseCardsModel chooseCardsModel);
}
