/*
 * Prints loop progress to standard output for a known item count. update takes a zero-based index
 * and prints the title, the whole percent and the position only when the truncated percent
 * changes, so a run of 1000 items prints at most 100 lines.
 */
package com.evtavan.xtrip.server.model.aura;

class Indicators {


    static interface ProgressIndicator {
        void update(int index);
    }

    static ProgressIndicator newDescreteProgressIndicator(String title, int total) {
        return new DescreteProgressIndicator(title, total);
    }

    private static class DescreteProgressIndicator
            implements ProgressIndicator {

        private final String title;
        private final int total;
        private int percent;

        DescreteProgressIndicator(String title, int total) {
            this.title = title;
            this.total = total;
        }

        @Override
        public void update(int index) {
            if (index < 0 || index >= total) {
                throw new IllegalArgumentException("invalud value -> " + index);
            }
            // Percent is truncated. With total 1000, index 0 gives 0.1, which truncates to 0 and
            // prints nothing; index 9 gives 1 and prints "1% (10/1000)".
            int updatedPercent = (int) (((double) (index + 1) / total) * 100);
            if (updatedPercent != percent) {
                System.out.println(String.format("%s -> %s%% (%s/%s)", title, String.valueOf(updatedPercent), String.valueOf(index + 1), String.valueOf(total)));
                percent = updatedPercent;
            }
        }

    }


}
