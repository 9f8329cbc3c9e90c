/*
 * Two kinds of value: a number or a yes-or-no answer.
 */
package cz.mitalor.mpizza.adapters;

public enum ValueType {
    NUMBER,
    YES_OR_NO
}
