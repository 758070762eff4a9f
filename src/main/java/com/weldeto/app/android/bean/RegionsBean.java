package com.weldeto.app.android.bean;

import java.util.List;

/**
 * A province of assets/regions.json (parsed with Gson by PickerUI): its name and its cities. A
 * city has its name, its administrative code (PickerUI keeps the chosen one) and its areas
 * (districts). The picker wheels show toString(), the name.
 */
public class RegionsBean {
    private String name;
    private List<CitysBean> citys;

    public String getName() {
        return name;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CitysBean {
        private String name;
        private String code;
        private List<AreasBean> areas;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        @Override
        public String toString() {
            return name;
        }

        public static class AreasBean {
            private String name;

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
