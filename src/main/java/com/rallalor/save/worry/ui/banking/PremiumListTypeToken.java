/*
 * Gives Gson the full generic type ArrayList<EntityPremiumsToService> for parsing the premium list
 * JSON in LoanApplyActivity.
 */
package com.rallalor.save.worry.ui.banking;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PremiumListTypeToken extends TypeToken<ArrayList<EntityPremiumsToService>> {
  final LoanApplyActivity activity;

  PremiumListTypeToken(LoanApplyActivity activity) {
    this.activity = activity;
  }
}
