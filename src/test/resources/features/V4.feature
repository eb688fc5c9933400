Feature: The V4, CSC and ADP partner portals

  Scenario: Sell a motor policy in the V4 portal
    Given Read the input data for the "V4" Application to verify "V4"
      | TestData | TC_V4_01 |
    And Login into the "V4" application
    And Select office code
    And Select the Coverage Details
    And Enter the Year of Manufacture
    And Enter Registration Detail
    And Select the vehicle model
    And Enter Previous policy Expiry Detail
    And Enter policy Details
    And Click on "Proceed" Button
    And Save Quote number
    And Click on "Select_all" link
    And Check the premium amounts
    And Enter Owner Detail
    And Enter Four wheeler Detail
    And Enter Registration Address Detail
    And Enter KYC verification Detail
    And Click on "Finalize proposal" Button
    And Enter payment Mode Detail
    And Click on "PayNow" Button
    And Enter the payment Detail
    And Save the Policy Number

  Scenario: Sell a motor policy in the CSC portal
    Given Read the input data for the "V4" Application to verify "CSC"
      | TestData | TC_CSC_01 |
    And Login into the "CSC" application
    And Select office code
    And Select the Coverage Details
    And Enter the Year of Manufacture
    And Enter Registration Detail
    And Select the vehicle model
    And Enter Previous policy Expiry Detail
    And Enter policy Details
    And Click on "Proceed" Button
    And Save Quote number
    And Click on "Select_all" link
    And Check the premium amounts
    And Enter Owner Detail
    And Enter Four wheeler Detail
    And Enter Registration Address Detail
    And Enter KYC verification Detail
    And Click on "Finalize proposal" Button
    And Enter payment Mode Detail
    And Click on "PayNow" Button
    And Enter the payment Detail
    And Save the Policy Number
