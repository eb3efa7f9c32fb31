/*
 * Prints console progress: update(index) prints the title, the whole percent and the position, but
 * only when the whole percent changes.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

class Indicators {

    interface ProgressIndicator {

        void update(int index);
    }

    static ProgressIndicator newDescreteProgressIndicator(String title, int total) {
        return new DescreteProgressIndicator(title, total);
    }

    private static class DescreteProgressIndicator implements ProgressIndicator {

        private final String title;
        private final int total;
        private int percent;

        DescreteProgressIndicator(String title, int total) {
            this.title = title;
            this.total = total;
        }

        @Override
        public void update(int index) {
            // The index must lie between 0 and total minus 1, so a zero total rejects every index.
            if (index < 0 || index >= total) {
                throw new IllegalArgumentException("invalud value -> " + index);
            }
            // With total 3, indexes 0, 1 and 2 print 33, 66 and 100; with total 200, index 0 gives
            // 0, the starting value, so nothing is printed.
            int updatedPercent = (int) (((double) (index + 1)) / total * 100.);
            if (updatedPercent != percent) {
                System.out.println(String.format("%s -> %s%% (%s/%s)", title, String.valueOf(updatedPercent), String.valueOf(index + 1), String.valueOf(total)));
                percent = updatedPercent;
            }
        }
    }
}
