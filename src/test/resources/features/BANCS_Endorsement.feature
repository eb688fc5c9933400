Feature: BaNCS endorsements of a policy the stand-in issued

  Scenario: Start an endorsement
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_01 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details

  Scenario: Correct policy-level details
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_02 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Enter the Contract Number Correction details
    And Add on Agent Commision Persentage

  Scenario: Correct vehicle details
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_03 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Enter the Change in Body Type Correction
    And Enter the Change in Vehicle Color
    And Change of Manufacturing Year

  Scenario: Add a cover and an accessory
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_04 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Addittion of AddOn Covers
    And Add Electrical Accessories details
    And Select "Summary" from the left Menubar
    And Verify the Total Endorsement Amount in summary page

  Scenario: Check the endorsement premium and collect it
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_05 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Addittion of AddOn Covers
    And Verify the Total Endorsement Amount in summary page
    And Enter Collection Details for Endorsement
    And Close window and redirect to Homepage
    And Click on the "Bind Endorsement" Button

  Scenario: Finish an endorsement and verify what it saved
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_06 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Enter the Contract Number Correction details
    And Enter the Change in Body Type Correction
    And Verify Status is "Endorsement"
    And Get and store the Endorsorsement Policy number
    And Click on the "Search Entity" tab
    And Verify the Updated Details
    And Verify Change in Body Type Correction

  Scenario: Correct the insured through Business Partners
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_EN_07 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Get Policy Holder Code
    And Select "Business Partners" menu
    And Select "Search Party" BusinessPartners Tab
    And Enter Policy Holder Search Details
    And Click on the "Search" Button
    And Click on the "policy Holder Code" HyperLink
    And Click on the "Alter Client" Button
    And Enter Party Endorsement Details
    And Correct Insured details

  Scenario: Correct the engine and chassis numbers
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData  | TC_EN_08    |
      | sheetName | Endorsement |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "policy changes" Button
    And Enter the Endorsement Details
    And Enter the Change in Vehicle Identification Number
