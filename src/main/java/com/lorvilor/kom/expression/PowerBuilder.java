/*
 * Fluent builder that chooses between Power and SquareRoot: asRoot selects a square root, and a
 * name, when set, takes precedence over the numeric base in either branch. hideUnitExponent
 * reaches only the numeric Power, and roots ignore the exponent.
 */
package com.lorvilor.kom.expression;

public class PowerBuilder {
    private long base;
    private long exponent;
    private boolean hideUnitExponent;
    private String name;
    private boolean isRoot;

    public PowerBuilder asRoot() {
        isRoot = true;
        return this;
    }

    public PowerBuilder base(long base) {
        this.base = base;
        return this;
    }

    public PowerBuilder name(String name) {
        this.name = name;
        return this;
    }

    public PowerBuilder hideUnitExponent() {
        this.hideUnitExponent = true;
        return this;
    }
    public PowerBuilder exponent(long exponent) {
        this.exponent = exponent;
        return this;
    }

    public Power build() {
        if (isRoot) {
            if (name != null)
                return new SquareRoot(name);
            else
                return new SquareRoot(base);
        }
        else {
            if (name != null)
                return new Power(name, exponent);
            else
                return new Power(base, exponent, hideUnitExponent);
        }

    }
}
