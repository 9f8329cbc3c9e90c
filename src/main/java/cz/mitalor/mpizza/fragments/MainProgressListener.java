/*
 * Progress callback that closes the shown proposal once the progress wheel reaches zero; at any
 * other progress, or in another proposal state, it does nothing.
 */
package cz.mitalor.mpizza.fragments;

class MainProgressListener implements com.pnikosis.materialishprogress.ProgressWheel.ProgressCallback {
    final MainFragment mainFragment;

    MainProgressListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onProgressUpdate(float progress) {
        if (mainFragment.proposalState == ProposalState.SHOW && progress == 0.0F)
            mainFragment.closeProposal(false);
    }
}
