/*
 * Evaluates a pizzeria's delivery rules and its "every N-th item free" promotion against the
 * current cart. Every check re-reads the cart through CartHelper and resolves meals through
 * MenuLookup. getDeliveryPrice walks the rule array and sends limit rules through checkLimitRule
 * and all other rules through isRuleSatisfied. Both combine a category-amount test
 * (hasEnoughCategoryAmounts) with a cart-price test (isPriceRangeMet), using one or both depending
 * on which criteria the rule has. getGratisDiscount filters the cart by the promotion's categories
 * and price range and prices the free items, while getWarningText turns a rule into localized text
 * describing the same criteria.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;
import android.util.Log;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.exceptions.DeliveryRuleException;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.DeliveryRule;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.NthGratis;
import cz.mitalor.mpizza.models.PriceAndAmount;
import cz.mitalor.mpizza.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeliveryRules {

    /**
     * Returns the promotion as zero or a negative amount (minus the value of the free items), so a
     * caller can add it to a total. Every N-th piece among the qualifying cart items is free: with
     * N = 3 and seven qualifying pieces, 7 / 3 = 2 pieces are free.
     */
    public static double getGratisDiscount(Context context, NthGratis nthGratis) {
        // An N of 0 or 1 yields no discount, which also keeps the later integer division by N from
        // dividing by zero.
        if (nthGratis == null || nthGratis.getN() <= 1) {
            return 0;
        }

        List<CartRecord> cartMeals = CartHelper.getCartRecords(context);

        if (nthGratis.hasCategories()) {
            List<CartRecord> tmp = new ArrayList<>();
            // The copy keeps the full cart because cartMeals is cleared below and rebuilt from it.
            tmp.addAll(cartMeals);

            int[] nthCategories = nthGratis.getCategories();

            // Get all meals and its corresponding categories
            HashMap<Integer, Integer> pairs = new HashMap<>();
            // Maps each meal's integer code to its category id; a cart record whose code no longer
            // resolves to a meal gets no entry and so matches no category.
            for (CartRecord entry : tmp) {
                Meal meal = MenuLookup.getMealByCode(context, entry.getMealId());
                if (meal != null) {
                    pairs.put(meal.getIntegerCode(), meal.getCategoryId());
                }
            }

            // Go through categories and find those, which are one of the selected categories
            cartMeals.clear();
            for (int catId : nthCategories) {
                // Category id 0 stands for every category, so the whole cart qualifies and no
                // further category filtering is done.
                if (catId == 0) {
                    cartMeals.addAll(tmp);
                    break;
                }

                for (CartRecord entry : tmp) {
                    Integer catIdInt = pairs.get(entry.getMealId());
                    // The contains check keeps a record from being added twice when the promotion
                    // lists the same category more than once.
                    if (catIdInt != null && catIdInt == catId && !cartMeals.contains(entry)) {
                        cartMeals.add(entry);
                    }
                }
            }
        }

        // Filter by price range
        if (nthGratis.hasPriceRange()) {
            List<CartRecord> tmp = new ArrayList<>();
            tmp.addAll(cartMeals);
            cartMeals.clear();

            // Load min/max
            double pMin = nthGratis.getPriceRange()[0];
            // An upper bound of 0 means no upper bound. Both bounds are inclusive here, so with
            // range [100, 0] any meal priced 100 or more qualifies.
            double pMax = nthGratis.getPriceRange()[1] == 0 ? Double.MAX_VALUE : nthGratis.getPriceRange()[1];

            // Go through all and pick those within price ranges
            for (CartRecord entry : tmp) {
                Meal meal = MenuLookup.getMealByCode(context, entry.getMealId());
                if (meal != null) {
                    // The range is tested against the meal's unit price, not against the record's
                    // total.
                    if (meal.getPrice() >= pMin && meal.getPrice() <= pMax) {
                        cartMeals.add(entry);
                    }
                }
            }
        }

        ArrayList<PriceAndAmount> prices = new ArrayList<PriceAndAmount>(cartMeals.size());
        int amount = 0;

        for (CartRecord row : cartMeals) {
            amount += row.getAmount();
            Meal meal = MenuLookup.getMealByCode(context, row.getMealId());
            if (meal != null) {
                prices.add(new PriceAndAmount(row.getAmount(), meal.getPrice()));
            }
        }
        // Free pieces are taken in the order defined by PriceAndAmount's natural ordering, so that
        // ordering decides which prices are discounted.
        Collections.sort(prices);

        double discount = 0;
        // This is integer division, so only whole multiples of N earn free pieces and any
        // remainder earns nothing.
        int freeAmount = amount / nthGratis.getN();

        for (PriceAndAmount m : prices) {
            if (freeAmount > 0) {
                // A record can supply only as many free pieces as it holds. For example, with 2
                // free pieces left and a record of 1 piece at 150, the code subtracts 150 and
                // carries 1 free piece to the next record.
                int freeInRecord = Math.min(freeAmount, m.getAmount());
                discount -= freeInRecord * m.getPrice();
                freeAmount -= freeInRecord;
            } else {
                // Stops once every free piece has been priced.
                break;
            }
        }

        return discount;
    }

    /**
     * Walks the rules from last to first and keeps the price of each satisfied rule that has one.
     * Among satisfied priced rules, the one nearest the start of the array therefore decides the
     * result, and 0 is returned if none applies. A failing limit rule stops the walk with a
     * DeliveryRuleException carrying that rule.
     */
    public static double getDeliveryPrice(Context context, DeliveryRule[] deliveryRules) throws DeliveryRuleException {

        boolean result;
        double deliveryPrice = 0;

        for (int i = deliveryRules.length - 1; i >= 0; i--) {
            DeliveryRule rule = deliveryRules[i];

            if (rule.isLimit()) {
                // checkLimitRule throws on its own when the limit is not met, so control returns
                // here only when the rule passes.
                result = checkLimitRule(context, rule);
            } else {
                result = isRuleSatisfied(context, rule);
            }

            if (!result && rule.isLimit()) {
                Log.i("Info", "Limit rule and !result");
                throw new DeliveryRuleException(rule);
            }

            if (result && rule.hasPrice()) {
                Log.i("Info", "DeliveryPrice = " + rule.getPrice());
                deliveryPrice = rule.getPrice();
            }

        }

        return deliveryPrice;
    }

    /**
     * A limit rule blocks the order rather than pricing it: each applicable check that fails
     * throws DeliveryRuleException, otherwise true is returned. Which check applies depends on
     * whether the rule has categories, a price range or both, and a rule with neither passes.
     */
    private static boolean checkLimitRule(Context context, DeliveryRule rule) throws DeliveryRuleException {
        boolean result = true;

        if (rule.hasCategories() && (!rule.hasPriceRange()))
            result = hasEnoughCategoryAmounts(context, rule);
        if (!result) {
            throw new DeliveryRuleException(rule);
        }

        // For a limit, a cart price inside the price range blocks the order
        if (rule.hasPriceRange() && (!rule.hasCategories()))
            result = !isPriceRangeSatisfied(context, rule);
        if (!result) {
            throw new DeliveryRuleException(rule);
        }

        if (rule.hasPriceRange() && rule.hasCategories()) {
            // With both criteria, the order passes only if the category amounts are met and the
            // price of the listed categories' items lies outside the range.
            result = hasEnoughCategoryAmounts(context, rule) && !isCategoriesPriceMatched(context, rule);
        }
        if (!result) {
            throw new DeliveryRuleException(rule);
        }

        return result;
    }

    /**
     * Evaluates a non-limit rule using the same three cases as checkLimitRule, but returns the
     * outcome instead of throwing. Here a cart price inside the range satisfies the rule, and a
     * rule with neither categories nor a price range is always satisfied.
     */
    private static boolean isRuleSatisfied(Context context, DeliveryRule rule) {
        boolean result = true;
        // No limit on ordered meals but there is a warning, only.
        if (rule.hasCategories() && !rule.hasPriceRange()) {
            result = hasEnoughCategoryAmounts(context, rule);
        }

        else if (rule.hasPriceRange() && !rule.hasCategories()) {
            result = isPriceRangeSatisfied(context, rule);
        }

        else if (rule.hasPriceRange() && rule.hasCategories()) {
            result = hasEnoughCategoryAmounts(context, rule) && isCategoriesPriceMatched(context, rule);
        }

        return result;
    }

    private static boolean isPriceRangeSatisfied(Context context, DeliveryRule rule) {
        List<CartRecord> records = CartHelper.getCartRecords(context);
        return isPriceRangeMet(context, records, rule);
    }

    /**
     * Compares the meal total of the given records, as computed by CartHelper.getMealsTotal, with
     * the rule's range, where a maximum of 0 means unbounded. Limit rules use a half-open range
     * [min, max) and other rules a closed one. For range [200, 500], a total of exactly 500 is
     * inside for an ordinary rule but outside for a limit.
     */
    private static boolean isPriceRangeMet(Context context, List<CartRecord> records, DeliveryRule rule) {
        boolean result = false;
        double cartPrice = CartHelper.getMealsTotal(context, records);
        double priceRangeMin = rule.getPriceRange()[0];
        double priceRangeMax = (rule.getPriceRange()[1] == 0) ? Double.MAX_VALUE : rule.getPriceRange()[1];
        if (rule.isLimit() && cartPrice >= priceRangeMin && cartPrice < priceRangeMax) {
            result = true;
        } else if (!rule.isLimit() && cartPrice >= priceRangeMin && cartPrice <= priceRangeMax) {
            result = true;
        }

        return result;
    }

    /**
     * Restricts the price test to cart records whose meals belong to the rule's categories,
     * counting each record once. If any listed category is 0, the whole cart is tested instead.
     */
    private static boolean isCategoriesPriceMatched(Context context, DeliveryRule rule) {
        int[] ruleCategories = rule.getCategories();
        List<CartRecord> cartMeals = CartHelper.getCartRecords(context);
        List<CartRecord> categoryMeals = new ArrayList<>();

        // Get all meals and its corresponding categories
        HashMap<Integer, Integer> pairs = new HashMap<>();
        for (CartRecord entry : cartMeals) {
            Meal meal = MenuLookup.getMealByCode(context, entry.getMealId());
            if (meal != null) {
                pairs.put(meal.getIntegerCode(), meal.getCategoryId());
            }
        }

        for (int catId : ruleCategories) {
            if (catId == 0) {
                return isPriceRangeSatisfied(context, rule);
            }

            for (CartRecord entry : cartMeals) {
                Integer catIdInt = pairs.get(entry.getMealId());
                if (catIdInt != null && catIdInt == catId && !categoryMeals.contains(entry)) {
                    categoryMeals.add(entry);
                }
            }
        }

        return isPriceRangeMet(context, categoryMeals, rule);
    }

    /**
     * Succeeds when any one category/amount pair is met, so the pairs are alternatives. For
     * example, categories {5, 0} with amounts {2, 0} pass with two items from category 5 or with
     * any one item in the cart. An amount of 0 means at least one piece, category 0 means the
     * whole cart's amount, and an empty category list yields false. The amounts array is indexed
     * in step with the categories array.
     */
    private static boolean hasEnoughCategoryAmounts(Context context, DeliveryRule rule) {
        boolean result = false;
        int[] categories = rule.getCategories();
        int[] amounts = rule.getAmounts();
        int amountOfCategory;
        int requiredAmount;
        int totalAmount = CartHelper.getTotalAmount(context);

        for (int i = 0; i < categories.length; i++) {
            if (categories[i] == 0)
                amountOfCategory = totalAmount;
            else
                amountOfCategory = CartHelper.getCategoryAmount(context, categories[i]);

            if (amounts[i] == 0)
                requiredAmount = 1;
            else
                requiredAmount = amounts[i];

            result = amountOfCategory >= requiredAmount;
            if (result)
                break;
        }

        return result;
    }

    /**
     * Builds the message shown for a rule that is not met, choosing among the same three cases as
     * the checks. These are category alternatives joined by the "or" string, a price condition, or
     * the price condition followed by the category alternatives. A rule with neither criterion
     * gives an empty string.
     */
    public static String getWarningText(Context context, DeliveryRule rule) {
        int[] categories;
        int[] amounts;
        int requiredAmount;
        String catName = "";
        String warningText = "";

        if (rule.hasCategories() && !rule.hasPriceRange()) {
            categories = rule.getCategories();
            amounts = rule.getAmounts();

            for (int i = 0; i < categories.length; i++) {
                if (amounts[i] == 0)
                    requiredAmount = 1;
                else
                    requiredAmount = amounts[i];

                if (i > 0)
                    warningText += context.getString(R.string.warning_delivery_rules_or) + " " + context.getString(R.string.warning_delivery_rules_at_least);
                else
                    warningText += context.getString(R.string.warning_delivery_rules_you_have_to_choose) + " " + context.getString(R.string.warning_delivery_rules_at_least);

                if (categories[i] == 0) {
                    warningText += " " + requiredAmount + " " + context.getString(R.string.warning_delivery_rules_pieces) + " " + context.getString(R.string.warning_delivery_rules_arbitrary_meals) + "\n";
                } else {
                    Category obj = MenuLookup.getCategoryById(context, categories[i]);
                    catName = obj.getName();
                    warningText += " " + requiredAmount + " " + context.getString(R.string.warning_delivery_rules_pieces) + " " + context.getString(R.string.warning_delivery_rules_from) + " " + catName + "\n";
                }
            }
        } else if (rule.hasPriceRange() && !rule.hasCategories()) {
            // No categories are named in this case, so the format argument is the still-empty
            // catName.
            warningText = String.format(context.getString(R.string.warning_delivery_rules_sum_of_meals_without_additions_must_be), catName);

            // The second range value is printed with the "greater than or equal" phrase and the
            // first with the "lower than" phrase, each only when non-zero. When both are present
            // they are joined by the "and" string.
            if (rule.getPriceRange()[1] != 0.0) {
                warningText += " " + context.getString(R.string.warning_delivery_rules_greater_than_or_equal) + " " + PriceFormatter.formatPlainPrice(context, rule.getPriceRange()[1]);
            }
            if (rule.getPriceRange()[0] != 0.0) {
                if (rule.getPriceRange()[1] != 0.0) {
                    warningText += " " + context.getString(R.string.warning_delivery_rules_and) + " ";
                }
                warningText += " " + context.getString(R.string.warning_delivery_rules_lower_than) + " " + PriceFormatter.formatPlainPrice(context, rule.getPriceRange()[0]);
            }
        } else if (rule.hasPriceRange() && rule.hasCategories()) {
            categories = rule.getCategories();
            amounts = rule.getAmounts();

            for (int categoryId : categories) {
                // Category 0 stands for all meals, so the collected names are dropped and the
                // message names no category.
                if (categoryId == 0) {
                    catName = "";
                    break;
                }
                if (!catName.isEmpty())   // Another category check appending comma
                    catName += ", ";
                else
                    catName += " " + context.getString(R.string.warning_delivery_rules_from) + " "; // 'from' phrase

                Category category = MenuLookup.getCategoryById(context, categoryId);
                catName += category.getName();    // Append
            }
            warningText = String.format(context.getString(R.string.warning_delivery_rules_sum_of_meals_without_additions_must_be), catName);

            if (rule.getPriceRange()[1] != 0.0) {
                warningText += " " + context.getString(R.string.warning_delivery_rules_greater_than_or_equal) + " " + PriceFormatter.formatPlainPrice(context, rule.getPriceRange()[1]);
            }
            if (rule.getPriceRange()[0] != 0.0) {
                if (rule.getPriceRange()[1] != 0.0) {
                    warningText += " " + context.getString(R.string.warning_delivery_rules_and) + " ";
                }
                warningText += " " + context.getString(R.string.warning_delivery_rules_lower_than) + " " + PriceFormatter.formatPlainPrice(context, rule.getPriceRange()[0]);
            }

            // Each category alternative follows on its own line, as in the category-only case but
            // without the leading "you have to choose" phrase.
            warningText += " " + context.getString(R.string.warning_delivery_rules_while) + ":\n";
            for (int i = 0; i < categories.length; i++) {
                if (amounts[i] == 0)
                    requiredAmount = 1;
                else
                    requiredAmount = amounts[i];

                if (i > 0)
                    warningText += context.getString(R.string.warning_delivery_rules_or) + " " + context.getString(R.string.warning_delivery_rules_at_least);
                else
                    warningText += context.getString(R.string.warning_delivery_rules_at_least);

                if (categories[i] == 0) {
                    warningText += " " + requiredAmount + " " + context.getString(R.string.warning_delivery_rules_pieces) + " " + context.getString(R.string.warning_delivery_rules_arbitrary_meals) + "\n";
                } else {
                    Category obj = MenuLookup.getCategoryById(context, categories[i]);
                    catName = obj.getName();
                    warningText += " " + requiredAmount + " " + context.getString(R.string.warning_delivery_rules_pieces) + " " + context.getString(R.string.warning_delivery_rules_from) + " " + catName + "\n";
                }
            }
        }

        return warningText;
    }
}
