/*
 * Pairs a pizzeria with a distance value so lists can be sorted by it; both fields can be replaced
 * through setters.
 */
package cz.mitalor.mpizza.models;

public class PizzeriaWithDistance implements Comparable<PizzeriaWithDistance> {

    Pizzeria pizzeria;
    double distance;

    public PizzeriaWithDistance(Pizzeria pizzeria, double distance) {
        this.pizzeria = pizzeria;
        this.distance = distance;
    }

    public Pizzeria getPizzeria() {
        return pizzeria;
    }

    public void setPizzeria(Pizzeria pizzeria) {
        this.pizzeria = pizzeria;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Orders by ascending distance, so sorting puts the nearest first: 1.5 against 3.0 returns -1.
     * If either distance is NaN both tests fail and 0 is returned.
     */
    @Override
    public int compareTo(PizzeriaWithDistance another) {
        if (getDistance() > another.getDistance())
            return 1;
        else if (getDistance() < another.getDistance())
            return -1;
        else return 0;
    }
}
