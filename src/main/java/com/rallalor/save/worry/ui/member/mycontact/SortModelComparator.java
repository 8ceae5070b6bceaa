/*
 * Orders contacts by sortLetters with "#" first and "@" last and all others by String.compareTo,
 * e.g. B, @, A, # sorts to #, A, B, @.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import java.util.Comparator;

public class SortModelComparator
  implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    return compareBySortLetter((SortModel)o1, (SortModel)o2);
  }

  public int compareBySortLetter(SortModel o1, SortModel o2)
  {
    if (o1.sortLetters.equals(o2.sortLetters))
      return 0;
    if ((o1.sortLetters.equals("@")) || (o2.sortLetters.equals("#")))
      return 1;
    if ((o1.sortLetters.equals("#")) || (o2.sortLetters.equals("@")))
      return -1;
    return o1.sortLetters.compareTo(o2.sortLetters);
  }
}
