/*
 * Four phases of the last-order proposal: hidden, hiding, shown and showing.
 */
package cz.mitalor.mpizza.fragments;

enum ProposalState {
    HIDE, HIDING, SHOW, SHOWING
}
