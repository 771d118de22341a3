/*
 * Holds a dealer list with two flags; has4s() and hasZoneHe() are true only for "1".
 */
package com.wellatix.model;

import java.util.List;

public class DealerListModel
{
    /**
     * has4s : 0
     * hasZongHe : 1
     */

    public String has4s;
    public String hasZongHe;

    public List<DealerModel> dealerList;

    public boolean has4s(){
        return "1".equals(has4s);
    }

    public boolean hasZoneHe(){
        return "1".equals(hasZongHe);
    }
}
