// Stand-in for the Bukkit 1.8.8 API: a material id with its data byte.
package org.bukkit.material;

public class MaterialData implements Cloneable {
    @Deprecated
    public MaterialData(int type) {
        this(type, (byte) 0);
    }

    @Deprecated
    public MaterialData(int type, byte data) {
    }

    @Override
    public MaterialData clone() {
        try {
            return (MaterialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
